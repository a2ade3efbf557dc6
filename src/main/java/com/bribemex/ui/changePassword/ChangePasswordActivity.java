package com.bribemex.ui.changePassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.ChangePasswordRequest;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.CustomLoginPasswordEditTextNew;
import com.bribemex.utils.UtilsKt;

import app.binding.LoginFormBinding;
import binding.ToolbarBinding;

import input.NewPasswordTextWatcher;
import input.PasswordInputFilter;

import kotlin.text.StringsKt;

import app.util3.MiscUtils;

import retrofit2.Call;

/**
 * Each field's listener is this activity; the save button's enabled state is recomputed in
 * onStateChanged.
 */
public final class ChangePasswordActivity extends BaseAppCompatActivity<ChangePasswordViewModel>
        implements View.OnClickListener, CustomLoginEditTextNew.PasswordUpdateListener,
        CustomLoginPasswordEditTextNew.OnPasswordChangeListener,
        CustomLoginEditTextNew.ActionListener,
        CustomLoginPasswordEditTextNew.OnEditTextActionListener {


    /**
     * The CMS texts are read once, when the activity is constructed, so later config changes won't
     * reach an open screen.
     */
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();

    public ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();

    public ConfigResponse.Result.CmsTextThree cmsTextThree = UtilsKt.getCmsTextThree();

    public static final int DEFAULT_INT_FIELD_PLACEHOLDER = 0;

    /**
     * Shared by the save button and both field taps, so a field tap within a second also swallows
     * a save tap. It is based on elapsedRealtime, so wall-clock changes don't affect it.
     */
    public long lastClickTime;

    public final PasswordInputFilter inputFilter = new PasswordInputFilter();

    public LoginFormBinding binding;

    @Override
    public final Class<ChangePasswordViewModel> getViewModelClass() {
        return ChangePasswordViewModel.class;
    }

    @Override
    public void onClick(View view) {
        Integer valueOf = view != null ? view.getId() : null;
        if (valueOf != null && valueOf == R.id.btnCPSave) {
            // Ignore taps that follow the previous one within a second
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // llSecond carries the current-password hint and rvList the new-password hint (set in
            // onCreate). Both values are trimmed before sending.
            EditText currentEditText = ((CustomLoginEditTextNew) binding.llSecond).getEditText();
            String currentPassword = StringsKt.trim(
                    String.valueOf(currentEditText != null ? currentEditText.getText() : null)).toString();
            EditText newEditText = ((CustomLoginPasswordEditTextNew) binding.rvList).getEditText();
            String newPassword = StringsKt.trim(
                    String.valueOf(newEditText != null ? newEditText.getText() : null)).toString();
            ChangePasswordViewModel viewModel = getViewModel();
            ChangePasswordRepository repository = viewModel.repository;
            MutableLiveData<CommonBaseResponse> responseLiveData = viewModel.responseLiveData;
            // A new client is built on every accepted save tap.
            NetworkClient client = new NetworkClient(this, true);
            Call<Object> call = client.initRetrofitClient().changePassword(new ChangePasswordRequest(currentPassword, newPassword));
            // The repository is the callback for this call, with its own requestCode.
            client.performCall(call, repository.requestCode, repository);
            // The repository then posts its result into the view model's live data, which onCreate
            // observes.
            repository.responseLiveData = responseLiveData;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
        // i always holds the id being looked up, so the exception names the first missing view.
        // For example, if chkSymbol is absent, the message names chkSymbol.
        int i = R.id.btnCPSave;
        Button button = (Button) MiscUtils.findViewByIdDeep(inflate, R.id.btnCPSave);
        if (button != null) {
            i = R.id.cetConfirmPassword;
            CustomLoginEditTextNew customLoginEditTextNew = (CustomLoginEditTextNew) MiscUtils.findViewByIdDeep(inflate, R.id.cetConfirmPassword);
            if (customLoginEditTextNew != null) {
                i = R.id.cetCurrentPassword;
                CustomLoginEditTextNew customLoginEditTextNew2 = (CustomLoginEditTextNew) MiscUtils.findViewByIdDeep(inflate, R.id.cetCurrentPassword);
                if (customLoginEditTextNew2 != null) {
                    i = R.id.cetNewPassword;
                    CustomLoginPasswordEditTextNew customLoginPasswordEditTextNew = (CustomLoginPasswordEditTextNew) MiscUtils.findViewByIdDeep(inflate, R.id.cetNewPassword);
                    if (customLoginPasswordEditTextNew != null) {
                        i = R.id.chkLength;
                        CheckBox checkBox = (CheckBox) MiscUtils.findViewByIdDeep(inflate, R.id.chkLength);
                        if (checkBox != null) {
                            i = R.id.chkLowerCase;
                            CheckBox checkBox2 = (CheckBox) MiscUtils.findViewByIdDeep(inflate, R.id.chkLowerCase);
                            if (checkBox2 != null) {
                                i = R.id.chkSymbol;
                                CheckBox checkBox3 = (CheckBox) MiscUtils.findViewByIdDeep(inflate, R.id.chkSymbol);
                                if (checkBox3 != null) {
                                    i = R.id.chkUpperCase;
                                    CheckBox checkBox4 = (CheckBox) MiscUtils.findViewByIdDeep(inflate, R.id.chkUpperCase);
                                    if (checkBox4 != null) {
                                        i = R.id.llNewPassword;
                                        LinearLayout linearLayout = (LinearLayout) MiscUtils.findViewByIdDeep(inflate, R.id.llNewPassword);
                                        if (linearLayout != null) {
                                            i = R.id.toolbar;
                                            View findViewByIdDeep = MiscUtils.findViewByIdDeep(inflate, R.id.toolbar);
                                            if (findViewByIdDeep != null) {
                                                ToolbarBinding bind = ToolbarBinding.bind(findViewByIdDeep);
                                                // The layout root must be a RelativeLayout, or this
                                                // cast throws.
                                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                binding = new LoginFormBinding(relativeLayout, button, customLoginEditTextNew, customLoginEditTextNew2, customLoginPasswordEditTextNew, checkBox, checkBox2, checkBox3, checkBox4, linearLayout, bind);
                                                setContentView(relativeLayout);
                                                setupToolbar(cmsText.getChange_password());

                                                ((CustomLoginEditTextNew) binding.llSecond).setHint(cmsText.getCurrent_password());

                                                ((CustomLoginPasswordEditTextNew) binding.rvList).setHint(cmsTextTwo.getNew_password());

                                                ((Button) binding.ivLogo).setText(cmsTextTwo.getSave());

                                                ((CustomLoginEditTextNew) binding.llSecond).setListenerLocal(this);

                                                ((CustomLoginEditTextNew) binding.llSecond).setUpdatePasswordTextListener(this);

                                                CustomLoginEditTextNew customLoginEditTextNew3 = (CustomLoginEditTextNew) binding.llSecond;
                                                String string = getString(R.string.blank_password);
                                                // The field starts out carrying the blank-password
                                                // error.
                                                customLoginEditTextNew3.setError(string);

                                                ((CustomLoginEditTextNew) binding.llSecond).setRules(new int[]{1}, new String[]{getString(R.string.blank_password)});

                                                ((CustomLoginPasswordEditTextNew) binding.rvList).setListenerLocal(this);

                                                ((CustomLoginPasswordEditTextNew) binding.rvList).setUpdatePasswordTextListener(this);

                                                CustomLoginPasswordEditTextNew customLoginPasswordEditTextNew2 = (CustomLoginPasswordEditTextNew) binding.rvList;
                                                String string2 = getString(R.string.blank_password);
                                                customLoginPasswordEditTextNew2.setError(string2);

                                                ((CustomLoginPasswordEditTextNew) binding.rvList).setRules(new int[]{1, 5}, new String[]{getString(R.string.blank_password), ""});

                                                TextView editText = ((CustomLoginPasswordEditTextNew) binding.rvList).getEditText();
                                                if (editText != null) {
                                                    // Only the new and confirm fields get the shared
                                                    // filter and a 16-character cap. The
                                                    // current-password field accepts any length.
                                                    editText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16)});
                                                }

                                                ((CustomLoginEditTextNew) binding.llFirst).setListenerLocal(this);

                                                CustomLoginEditTextNew customLoginEditTextNew4 = (CustomLoginEditTextNew) binding.llFirst;
                                                String string3 = getString(R.string.blank_password);
                                                customLoginEditTextNew4.setError(string3);

                                                ((CustomLoginEditTextNew) binding.llFirst).setRules(new int[]{1, 6}, new String[]{getString(R.string.blank_password), getString(R.string.password_mismatch)});

                                                TextView editText2 = ((CustomLoginEditTextNew) binding.llFirst).getEditText();
                                                if (editText2 != null) {
                                                    editText2.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(16)});
                                                }
                                                // The font is loaded once and applied to all three
                                                // fields.
                                                Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");

                                                TextView editText3 = ((CustomLoginEditTextNew) binding.llSecond).getEditText();
                                                if (editText3 != null) {
                                                    editText3.setTypeface(createFromAsset);
                                                }

                                                TextView editText4 = ((CustomLoginPasswordEditTextNew) binding.rvList).getEditText();
                                                if (editText4 != null) {
                                                    editText4.setTypeface(createFromAsset);
                                                }

                                                TextView editText5 = ((CustomLoginEditTextNew) binding.llFirst).getEditText();
                                                if (editText5 != null) {
                                                    editText5.setTypeface(createFromAsset);
                                                }

                                                TextView editText6 = ((CustomLoginPasswordEditTextNew) binding.rvList).getEditText();
                                                if (editText6 != null) {
                                                    // This watcher is attached only to the new-password
                                                    // field.
                                                    editText6.addTextChangedListener(new NewPasswordTextWatcher(this));
                                                }

                                                ((Button) binding.ivLogo).setOnClickListener(this);
                                                // Registered last, after every field and the save
                                                // button are wired.
                                                getViewModel().responseLiveData.observe(this, new com.google.firebase.components.TaggedCallbackDispatcher(8, this));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public final void onViewClicked(int i) {
        // Tapping one password field clears focus from the other. Any other id is ignored.
        if (i != R.id.cetCurrentPassword) {
            if (i == R.id.cetNewPassword) {
                // Debounced against the same timestamp as the save button.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                CustomLoginEditTextNew customLoginEditTextNew = (CustomLoginEditTextNew) binding.llSecond;
                customLoginEditTextNew.clearFocus();
                return;
            }
            return;
        }

        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        CustomLoginPasswordEditTextNew customLoginPasswordEditTextNew = (CustomLoginPasswordEditTextNew) binding.rvList;
        customLoginPasswordEditTextNew.clearFocus();
    }

    @Override
    public final void onStateChanged() {
        // It starts false, so any failing check leaves save disabled.
        boolean z = false;

        Button button = (Button) binding.ivLogo;

        // Save is enabled only when all three fields pass their checks
        if (((CustomLoginEditTextNew) binding.llSecond).hasVisibleText()) {
            // The new-password field is checked with hasActivatedText, unlike the other two, which
            // use hasVisibleText.
            if (((CustomLoginPasswordEditTextNew) binding.rvList).hasActivatedText()) {
                if (((CustomLoginEditTextNew) binding.llFirst).hasVisibleText()) {
                    z = true;
                }
            }
        }

        button.setEnabled(z);
    }

    @Override
    public final void onPasswordChanged(String str) {

        // Empty values are not forwarded, so the confirm field keeps comparing against the last
        // non-empty new password.
        if (!UtilsKt.isNullOrEmptyText(str)) {
            ((CustomLoginEditTextNew) binding.llFirst).setCheckPasswordLocal(str);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the background logs the screen again.
        getViewModel().trackScreen("Screen_MyProfile_UpdatePassword");
    }
}
