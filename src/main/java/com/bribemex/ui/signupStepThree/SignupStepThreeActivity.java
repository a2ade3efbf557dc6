/*
 * Third signup screen, where the user enters optional referral and promo codes into the static
 * UserLoginDetails held by SignupStepOneActivity. onCreate binds the layout by hand and fills the
 * referral field from a stored "referralCode" preference. When that preference is set, it also
 * dims and locks the promo field. It then restores values already held in the shared details and
 * wires the click and text listeners. The next button trims both fields into the shared details
 * and opens SignupStepFourActivity, and the previous icon or text goes back; one lastClickTime
 * debounces all three.
 */
package com.bribemex.ui.signupStepThree;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ActivitySignupThreeBinding;
import app.util3.MiscUtils;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.UserLoginDetails;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.login.LoginViewModel;
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

import app.watcher.PromoCodeTextWatcher;
import app.watcher.ReferralCodeTextWatcher;

import java.util.Objects;

/**
 * Clicks are routed through onClick; the custom fields report back through the two listener
 * interfaces.
 */
public final class SignupStepThreeActivity extends BaseAppCompatActivity<LoginViewModel>
        implements View.OnClickListener, CustomLoginEditTextNew.PasswordUpdateListener, CustomLoginEditTextNew.InputListener {
    public ActivitySignupThreeBinding mBinding;
    /**
     * Read once at construction and used only for the screen title.
     */
    public final ConfigResponse.Result.CmsText cmsText;
    /**
     * Supplies the hint text for both code fields.
     */
    public ConfigResponse.Result.CmsTextTwo cmsTextTwo;
    /**
     * Starts at 0, so the first click passes once elapsedRealtime exceeds a second; each accepted
     * click resets it.
     */
    public long lastClickTime;

    public SignupStepThreeActivity() {
        cmsText = UtilsKt.getCmsText();
        cmsTextTwo = UtilsKt.getCmsTextTwo();
    }

    @Override
    public final Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    /**
     * Left empty because the buttons are handled in onClick.
     */
    @Override
    public final void onViewClicked(int viewId) {
    }

    @Override
    public void onClick(View v) {
        // A null view leaves the ID null, so it fails every branch and reaches one of the returns
        // below.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.btnNext) {
            // Ignore clicks that follow the previous one within a second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Guarantees the shared details exist before the two setters below write into them.
            if (SignupStepOneActivity.userLoginDetails == null) {
                SignupStepOneActivity.userLoginDetails = new UserLoginDetails();
            }
            UserLoginDetails userLoginDetails2 = SignupStepOneActivity.userLoginDetails;
            String valueOf2 = String.valueOf(mBinding.cetReferralCode.getEditText() != null ? mBinding.cetReferralCode.getEditText().getText() : null);
            // Trimming keeps stray leading or trailing spaces out of the stored code.
            userLoginDetails2.setReferralCode(StringsKt.trim(valueOf2).toString());
            UserLoginDetails userLoginDetails3 = SignupStepOneActivity.userLoginDetails;
            String valueOf3 = String.valueOf(mBinding.cetPromoCode.getEditText() != null ? mBinding.cetPromoCode.getEditText().getText() : null);
            userLoginDetails3.setPromotionCode(StringsKt.trim(valueOf3).toString());
            // Request code 1005 tags this launch of step four.
            startActivityForResult(new Intent(this, SignupStepFourActivity.class), 1005);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        // Any ID other than ivPrevious or tvPrevious returns here, and either of those returns
        // when clicked within a second of the last accepted click. Only a debounced back click
        // reaches the reset below.
        if (valueOf == null || valueOf.intValue() != R.id.ivPrevious) {
            if (valueOf == null || valueOf.intValue() != R.id.tvPrevious
                    || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
        } else if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        // The clock resets before going back, so a second tap during the transition is ignored.
        lastClickTime = SystemClock.elapsedRealtime();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent so it can be checked and then set as the content
        // view.
        View view = getLayoutInflater().inflate(R.layout.activity_signup3, null, false);
        // The ID is recorded before each lookup so that the first missing view can be reported
        int missingId;
        // Any break out of this labeled block skips to the throw at its end, reporting the ID
        // recorded just before the lookup that failed.
        bind:
        {
            missingId = R.id.btnNext;
            LinearLayout btnNext = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (btnNext == null) {
                break bind;
            }
            missingId = R.id.cetPromoCode;
            CustomLoginEditTextNew cetPromoCode = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (cetPromoCode == null) {
                break bind;
            }
            missingId = R.id.cetReferralCode;
            CustomLoginEditTextNew cetReferralCode = (CustomLoginEditTextNew) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (cetReferralCode == null) {
                break bind;
            }
            missingId = R.id.ivPrevious;
            ImageView ivPrevious = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (ivPrevious == null) {
                break bind;
            }
            missingId = R.id.tvPrevious;
            TextView tvPrevious = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvPrevious == null) {
                break bind;
            }
            missingId = R.id.tvSignupTitle;
            TextView tvSignupTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, missingId);
            if (tvSignupTitle == null) {
                break bind;
            }
            // The layout's root must be a RelativeLayout, or this cast throws.
            RelativeLayout root = (RelativeLayout) view;
            mBinding = new ActivitySignupThreeBinding(root, btnNext, cetPromoCode, cetReferralCode, ivPrevious, tvPrevious, tvSignupTitle);
            setContentView(root);
            EditText editText;
            // sharedPreferences must be set before this point; if it is null, string is null and
            // requireNonNull throws.
            String string = sharedPreferences != null ? sharedPreferences.getString("referralCode", "") : null;
            Objects.requireNonNull(string);
            // A stored referral code is shown in the referral field and saved to the shared
            // details. The promo field is set to half opacity and made non-focusable and
            // non-clickable so it cannot be edited.
            if (!UtilsKt.isNullOrEmptyText(string)) {
                mBinding.cetPromoCode.setAlpha(0.5f);
                editText = mBinding.cetPromoCode.getEditText();
                if (editText != null) {
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    editText.setClickable(false);
                }
                editText = mBinding.cetReferralCode.getEditText();
                if (editText != null) {
                    editText.setText(string);
                }
                if (SignupStepOneActivity.userLoginDetails == null) {
                    SignupStepOneActivity.userLoginDetails = new UserLoginDetails();
                }
                SignupStepOneActivity.userLoginDetails.setReferralCode(string);
            }
            mBinding.tvSignupTitle.setText(cmsText.getDo_you_have_signup_code());
            editText = mBinding.cetPromoCode.getEditText();
            if (editText != null) {
                editText.setHint(cmsTextTwo.getPromo_code());
            }
            editText = mBinding.cetReferralCode.getEditText();
            if (editText != null) {
                editText.setHint(cmsTextTwo.getReferral_code());
            }
            mBinding.cetPromoCode.setListenerLocal(this);
            CustomLoginEditTextNew customLoginEditTextNew = mBinding.cetPromoCode;
            String string2 = getString(R.string.blank_promo_code);
            customLoginEditTextNew.setError(string2);
            // Both fields get the same single rule, with the blank-promo-code message as its text.
            mBinding.cetPromoCode.setRules(new int[]{1}, new String[]{getString(R.string.blank_promo_code)});

            mBinding.cetReferralCode.setListenerLocal(this);
            CustomLoginEditTextNew customLoginEditTextNew2 = mBinding.cetReferralCode;
            String string3 = getString(R.string.blank_promo_code);
            // The referral field reuses the promo-code message.
            customLoginEditTextNew2.setError(string3);
            mBinding.cetReferralCode.setRules(new int[]{1}, new String[]{getString(R.string.blank_promo_code)});

            if (SignupStepOneActivity.userLoginDetails != null) {
                editText = mBinding.cetPromoCode.getEditText();
                if (editText != null) {
                    editText.setText(SignupStepOneActivity.userLoginDetails.getPromotionCode());
                }
                editText = mBinding.cetReferralCode.getEditText();
                if (editText != null) {
                    editText.setText(SignupStepOneActivity.userLoginDetails.getReferralCode());
                }
            }
            mBinding.btnNext.setOnClickListener(this);
            mBinding.ivPrevious.setOnClickListener(this);
            mBinding.tvPrevious.setOnClickListener(this);
            // The text watchers are attached after all the setText calls above, so that prefilling
            // does not trigger them.
            editText = mBinding.cetPromoCode.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new PromoCodeTextWatcher(this));
            }
            editText = mBinding.cetReferralCode.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new ReferralCodeTextWatcher(this));
            }
            return;
        }
        // Names the first required view that is missing, using its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * These callbacks from the custom fields need no action on this screen.
     */
    @Override
    public final void onStateChanged() {
    }

    @Override
    public final void onPasswordChanged(String password) {
    }

}
