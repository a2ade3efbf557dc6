/*
 * Runs the first signup screen, where the member enters an email and can optionally link a
 * Facebook account before moving on. onCreate inflates and binds the layout by hand and sets up
 * the email field's rules and click listeners. For a logged-out or guest user, it also promotes a
 * pending referral code in secure preferences and shows a toast. A Next click sends the trimmed
 * email to the validate-email endpoint; the view model's LiveData receives the answer and this
 * activity observes it. Facebook login results arrive through onActivityResult, then the
 * FacebookLoginManager callback, then onUserLogin. The static userLoginDetails carries the
 * collected data, and the back key and the previous arrow both reset it and clear the referral
 * codes.
 */
package com.bribemex.ui.signupStepOne;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import databinding.ActivitySignup1Binding;
import app.login.DialogHelper;
import app.login.FacebookLoginManager;
import app.login.LoginResultListener;
import app.login.SecureSharedPreferences;
import app.view.coroutines.ResponseDispatcher;
import signupemail.EmailValidator;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.UserLoginDetails;
import com.bribemex.data.model.ValidateEmailResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.LinkAccountRequest;
import com.bribemex.data.request.ValidateEmailRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.utils.UtilsKt;

import java.util.LinkedHashMap;
import java.util.Objects;

import retrofit2.Call;

import androidx.viewbinding.ViewBindings;

public final class SignupStepOneActivity extends BaseAppCompatActivity<SignupStepOneViewModel> implements View.OnClickListener, CustomLoginEditTextNew.PasswordUpdateListener, CustomLoginEditTextNew.ActionListener, LoginResultListener {
    /**
     * Static, so the collected details outlive this activity instance; onCreate, the back key and
     * the previous arrow each replace it with a fresh object.
     */
    public static UserLoginDetails userLoginDetails = new UserLoginDetails();
    public ActivitySignup1Binding binding;
    public FacebookLoginManager socialLinkHelper;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds, read and updated only by
     * onClick's one-second debounce.
     */
    public long lastClickTime;
    /**
     * These three CMS text objects are read once, when the activity is constructed, and supply the
     * title, hint, validation message and toast texts.
     */
    public ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();

    public SignupStepOneActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public Class<SignupStepOneViewModel> getViewModelClass() {
        return SignupStepOneViewModel.class;
    }

    @Override
    public void onViewClicked(int viewId) {
    }

    /**
     * Facebook results are forwarded only after socialLinkHelper exists, and it is created lazily
     * on the first link-account click that starts a login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookLoginManager facebookLoginManager = this.socialLinkHelper;
        if (facebookLoginManager == null) {
            return;
        }
        com.facebook.CallbackManager callbackManager = facebookLoginManager.callbackManager;
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUserLogin(UserLoginDetails details) {
        // Copies the Facebook credentials into the shared details and sets flagId to 2; unlinking
        // in onClick sets it back to 1.
        userLoginDetails.setExternalAuth(details.getExternalAuth());
        userLoginDetails.setFbId(details.getFbId());
        userLoginDetails.setAccessToken(details.getAccessToken());
        userLoginDetails.setFlagId(2);
        binding.chkFacebook.setImageResource(R.drawable.selected_check_box);
        binding.tvFbSucess.setVisibility(View.VISIBLE);
        // The Facebook SDK session is logged out only after the values above have been copied into
        // userLoginDetails.
        FacebookLoginManager.logOut();
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCancel() {
        FacebookLoginManager.logOut();
    }

    /**
     * Exactly one of the enabled Next button and the disabled placeholder is visible, chosen by
     * whether the email field has visible text.
     */
    @Override
    public void onStateChanged() {
        if (binding.cetEmail.hasVisibleText()) {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.llBtnDisable.setVisibility(View.GONE);
            return;
        }
        binding.btnNext.setVisibility(View.GONE);
        binding.llBtnDisable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLinkAccount(LinkAccountRequest linkAccountRequest) {
    }

    @Override
    public void onPasswordChanged(String value) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; it resets the shared details and both referral-code
        // keys before finishing, and the event is still passed to super.
        if (keyCode == 4) {
            userLoginDetails = new UserLoginDetails();
            SecureSharedPreferences secureSharedPreferences = this.sharedPreferences;
            if (secureSharedPreferences != null) {
                secureSharedPreferences.edit().remove("referralCode").apply();
            }
            SecureSharedPreferences secureSharedPreferences2 = this.sharedPreferences;
            if (secureSharedPreferences2 != null) {
                secureSharedPreferences2.edit().remove("newReferralCode").apply();
            }
            finish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_signup1, (ViewGroup) null, false);
        // missingId always holds the ID being looked up, so if a lookup returns null the exception
        // below names the first view that is missing.
        int missingId = R.id.btnNext;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnNext);
        if (linearLayout != null) {
            missingId = R.id.cetEmail;
            CustomLoginEditTextNew customLoginEditTextNew = (CustomLoginEditTextNew) ViewBindings.findChildViewById(inflate, R.id.cetEmail);
            if (customLoginEditTextNew != null) {
                missingId = R.id.chkFacebook;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.chkFacebook);
                if (imageView != null) {
                    missingId = R.id.ivPrevious;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPrevious);
                    if (imageView2 != null) {
                        missingId = R.id.llBtnDisable;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llBtnDisable);
                        if (linearLayout2 != null) {
                            missingId = R.id.llLinkAccount;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llLinkAccount);
                            if (linearLayout3 != null) {
                                missingId = R.id.tvFacebook;
                                // tvFacebook, tvPrevious and tvSocialMessage are only checked for
                                // presence and are not passed into the binding.
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvFacebook)) != null) {
                                    missingId = R.id.tvFbSucess;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFbSucess);
                                    if (textView != null) {
                                        missingId = R.id.tvPrevious;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvPrevious)) != null) {
                                            missingId = R.id.tvSignupTitle;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSignupTitle);
                                            if (textView2 != null) {
                                                missingId = R.id.tvSocialMessage;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvSocialMessage)) != null) {
                                                    // The layout root must be a RelativeLayout; it
                                                    // becomes both the binding root and the content
                                                    // view.
                                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                    this.binding = new ActivitySignup1Binding(relativeLayout, linearLayout, customLoginEditTextNew, imageView, imageView2, linearLayout2, linearLayout3, textView, textView2);
                                                    setContentView(relativeLayout);
                                                    SecureSharedPreferences secureSharedPreferences = this.sharedPreferences;
                                                    String headerToken;
                                                    // An empty header token, or a guest's, means no member is logged in yet
                                                    boolean loggedOut = secureSharedPreferences != null
                                                            && (headerToken = secureSharedPreferences.getString("headerToken", "")) != null
                                                            && (headerToken.length() == 0 || "1".equals(secureSharedPreferences.getString("is_guest", "")));
                                                    // For a logged-out user, the referral toast shows
                                                    // when referralCode is already set, or when
                                                    // newReferralCode is copied into it. Example:
                                                    // referralCode empty and newReferralCode "ABC"
                                                    // stores the encrypted "ABC" under referralCode and
                                                    // shows the toast; when both are empty nothing is
                                                    // written and no toast appears.
                                                    if (loggedOut) {
                                                        SecureSharedPreferences secureSharedPreferences2 = this.sharedPreferences;
                                                        if (UtilsKt.isNullOrEmptyText(secureSharedPreferences2 != null ? secureSharedPreferences2.getString("referralCode", "") : null)) {
                                                            SecureSharedPreferences secureSharedPreferences3 = this.sharedPreferences;
                                                            if (!UtilsKt.isNullOrEmptyText(secureSharedPreferences3 != null ? secureSharedPreferences3.getString("newReferralCode", "") : null)) {
                                                                SecureSharedPreferences secureSharedPreferences4 = this.sharedPreferences;
                                                                String newReferralCode = secureSharedPreferences4 != null ? secureSharedPreferences4.getString("newReferralCode", "") : null;
                                                                SecureSharedPreferences secureSharedPreferences5 = this.sharedPreferences;
                                                                if (secureSharedPreferences5 != null) {
                                                                    // The value is encrypted explicitly with
                                                                    // SecureSharedPreferences.encrypt and then written
                                                                    // through the raw delegate editor.
                                                                    SharedPreferences.Editor editor = secureSharedPreferences5.delegate.edit();
                                                                    editor.putString("referralCode", newReferralCode != null ? SecureSharedPreferences.encrypt(secureSharedPreferences5, newReferralCode) : null);
                                                                    editor.apply();
                                                                }
                                                                DialogHelper.showToast(this, this.cmsTextTwo.getReferral_code_applied(), 2131165472);
                                                            }
                                                        } else {
                                                            DialogHelper.showToast(this, this.cmsTextTwo.getReferral_code_applied(), 2131165472);
                                                        }
                                                    }
                                                    if (getIntent() != null && getIntent().hasExtra("name")) {
                                                        getIntent().getStringExtra("name");
                                                    }
                                                    binding.tvSignupTitle.setText(this.cmsTextThree.getWhat_is_your_email());
                                                    EditText editText = binding.cetEmail.getEditText();
                                                    if (editText != null) {
                                                        // The CMS email label gets an asterisk appended to
                                                        // mark the field as required.
                                                        editText.setHint(this.cmsText.getEmail() + "*");
                                                    }
                                                    binding.cetEmail.setListenerLocal(this);
                                                    CustomLoginEditTextNew customLoginEditTextNew2 = binding.cetEmail;
                                                    String string2 = getString(R.string.blank_email_address);
                                                    customLoginEditTextNew2.setError(string2);
                                                    // Each rule code pairs with the message at the same
                                                    // index, so rule 1 shows the blank-email text and
                                                    // rule 2 shows the invalid-email text.
                                                    binding.cetEmail.setRules(new int[]{1, 2}, new String[]{getString(R.string.blank_email_address), this.cmsTextTwo.getPleaseEnterValidEmail()});
                                                    binding.llLinkAccount.setOnClickListener(this);
                                                    binding.btnNext.setOnClickListener(this);
                                                    binding.ivPrevious.setOnClickListener(this);
                                                    // Resetting here discards any details left in the
                                                    // static field by an earlier instance.
                                                    userLoginDetails = new UserLoginDetails();
                                                    ((SignupStepOneViewModel) getViewModel()).validateEmailResponse.observe(this, new ResponseDispatcher(20, this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message gives the resource name
        // of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to the view model's analytics tracking each time the activity
        // resumes.
        getViewModel().trackScreen("Screen_SignUp");
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated clicks within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        // The timestamp updates only on accepted clicks. Example: clicks at 5000 and 5600 ms leave
        // the second ignored, and a click at 6100 ms is accepted because 6100 - 5000 = 1100. The
        // first click passes because lastClickTime starts at 0.
        lastClickTime = SystemClock.elapsedRealtime();
        if (view != null && view.getId() == R.id.btnNext) {
            // The static field can be null here, so it is recreated before the email is stored.
            if (userLoginDetails == null) {
                userLoginDetails = new UserLoginDetails();
            }
            EditText editText = binding.cetEmail.getEditText();
            // Surrounding whitespace is trimmed before the email is stored and sent.
            userLoginDetails.setEmail(kotlin.text.StringsKt.trim(String.valueOf(editText != null ? editText.getText() : null)).toString());
            SignupStepOneViewModel model = getViewModel();
            String email = userLoginDetails.getEmail();
            // A null email is sent as an empty string rather than null.
            String emailValue = email == null ? "" : email;
            EmailValidator emailValidator = model.emailValidator;
            MutableLiveData<ValidateEmailResponse> validateEmailResponse = model.validateEmailResponse;
            NetworkClient client = new NetworkClient(this, true);
            Call<Object> call = client.initRetrofitClient().validateEmail(new ValidateEmailRequest(emailValue));
            // The request goes through the view model's EmailValidator, and its responseLiveData
            // is pointed at validateEmailResponse after the call is issued.
            client.performCall(call, -1, emailValidator);
            emailValidator.responseLiveData = validateEmailResponse;
        } else if (view != null && view.getId() == R.id.llLinkAccount) {
            // The checkbox drawable's constant state shows the link state: the disabled box means
            // not linked, so the click starts a Facebook login; otherwise it unlinks.
            if (Objects.equals(binding.chkFacebook.getDrawable().getConstantState(),
                    getResources().getDrawable(R.drawable.disable_check_box).getConstantState())) {
                if (socialLinkHelper == null) {
                    socialLinkHelper = new FacebookLoginManager(this);
                }
                FacebookLoginManager facebookLoginManager = socialLinkHelper;
                if (facebookLoginManager != null) {
                    // Setting this activity as the callback is what makes onUserLogin, onFailure
                    // and onCancel fire for this login.
                    facebookLoginManager.callback = this;
                }
                if (facebookLoginManager != null) {
                    facebookLoginManager.login();
                }
            } else {
                // Unlinking undoes onUserLogin: it clears the external auth, sets flagId to 1 and
                // hides the success text.
                binding.chkFacebook.setImageResource(R.drawable.disable_check_box);
                userLoginDetails.setExternalAuth(null);
                userLoginDetails.setFlagId(1);
                binding.tvFbSucess.setVisibility(View.GONE);
                // The Facebook logout runs only if a login helper was ever created on this screen.
                if (socialLinkHelper != null) {
                    FacebookLoginManager.logOut();
                }
            }
        } else if (view != null && view.getId() == R.id.ivPrevious) {
            // The previous arrow performs the same reset as the back key, then clears each
            // referral key through the delegate editor before navigating back.
            userLoginDetails = new UserLoginDetails();
            SecureSharedPreferences secureSharedPreferences = this.sharedPreferences;
            if (secureSharedPreferences != null) {
                SharedPreferences.Editor editor = secureSharedPreferences.delegate.edit();
                editor.remove("referralCode");
                editor.apply();
            }
            SecureSharedPreferences secureSharedPreferences2 = this.sharedPreferences;
            if (secureSharedPreferences2 != null) {
                SharedPreferences.Editor editor = secureSharedPreferences2.delegate.edit();
                editor.remove("newReferralCode");
                editor.apply();
            }
            onBackPressed();
        }
    }
}
