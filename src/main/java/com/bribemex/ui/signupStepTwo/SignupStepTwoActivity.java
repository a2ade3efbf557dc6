/*
 * Collects the step-two fields and keeps Next disabled until they pass. onCreate makes this
 * activity the listener of every input and of the terms check box. Each change calls
 * onStateChanged, which re-runs the checks and sets Next's enabled state. onClick drops taps that
 * come within a second of the last one, then handles back, gender, date of birth or Next. Next
 * checks the state once more, copies the trimmed values into the static details object that step
 * one owns, and starts step three.
 */
package com.bribemex.ui.signupStepTwo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;

import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.UserLoginDetails;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.CustomLoginPasswordEditTextNew;
import com.bribemex.ui.login.LoginViewModel;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;
import com.bribemex.utils.UtilsKt;
import com.feo.bribemex.prd.R;
import com.google.firebase.components.ScreenCallbackDispatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.binding.SignupStepTwoBinding;
import app.signup.text.ConsentsLinkSpan;
import app.signup.text.PasswordWatcher;
import app.signup.text.PrivacyLinkSpan;
import app.signup.text.SpecialCharacterFilter;
import app.signup.text.TermsLinkSpan;
import popup.GenderDropdownPopup;

/**
 * Second sign-up step (opened by step one once the e-mail is free): name, surname, mobile number,
 * gender (the drop-down wheel), date of birth, password with its rules (PasswordWatcher ticks
 * them), the SMS opt-in and the terms. Next writes them into SignupStepOneActivity.userLoginDetails
 * and opens step three.
 */
public final class SignupStepTwoActivity extends BaseAppCompatActivity<LoginViewModel>
        implements View.OnClickListener, CustomLoginEditTextNew.ActionListener,
        CustomLoginPasswordEditTextNew.OnEditTextActionListener {
    public static final int defaultIndex = 0;

    public SignupStepTwoBinding binding;
    /**
     * Read once, when the activity is constructed, from the config in secure preferences. If
     * nothing is stored, this is a default-constructed object.
     */
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public final ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    public final ConfigResponse.Result.AboutUs aboutUs = UtilsKt.getAboutUs();
    /**
     * Filled in onCreate in this order: male, female, not disclosed. A gender counts as chosen
     * only when the label's text equals one of these exactly.
     */
    public final List<String> genderOptions = new ArrayList<>();
    public GenderDropdownPopup genderPopup;
    /**
     * Uptime of the last tap that was handled. It starts at 0, so the first tap passes once the
     * device has been up for more than a second.
     */
    public long lastClickTime;
    /** The date of birth as Register takes it ("yyyy-MM-ddT00:00:00"); null until one is picked. */
    public String dobPayload;

    public SignupStepTwoBinding getMBinding() {
        return binding;
    }

    @Override
    public final Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated before setContentView and before anything else, because every later step
        // reaches its views through binding.
        binding = SignupStepTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        genderOptions.add(cmsText.getMale());
        genderOptions.add(cmsTextTwo.getFemale());
        genderOptions.add(cmsTextTwo.getDo_not_wish_to_disclose());

        binding.nameInput.setListenerLocal(this);
        binding.nameInput.setRules(new int[]{1}, new String[]{getString(R.string.blank_name)});
        binding.surnameInput.setListenerLocal(this);
        binding.surnameInput.setRules(new int[]{1}, new String[]{getString(R.string.blank_name)});
        binding.mobileInput.setHint(cmsTextTwo.getMobile_no());
        binding.mobileInput.setListenerLocal(this);
        binding.mobileInput.setRules(new int[]{1, 3}, new String[]{getString(R.string.blank_mobile_no), cmsTextTwo.getPleaseEnterValidMobile()});
        binding.mobileInput.setPreFillTextLocal("+65 ");
        binding.passwordInput.setHint(cmsTextTwo.getPassword());
        binding.passwordInput.setListenerLocal(this);
        binding.passwordInput.setRules(new int[]{1, 5}, new String[]{getString(R.string.blank_password), ""});
        binding.confirmPasswordInput.setListenerLocal(this);
        // onStateChanged hands this field the current password through setCheckPasswordLocal
        // before it validates this field.
        binding.confirmPasswordInput.setRules(new int[]{1, 6}, new String[]{getString(R.string.blank_password), getString(R.string.password_mismatch)});
        EditText passwordText = binding.passwordInput.getEditText();
        if (passwordText != null) {
            // Both password fields get the same filter chain, so the confirmation can take only
            // text the password field also takes. The length filter cuts pasted text, so 20 pasted
            // characters keep only the first 16.
            passwordText.setFilters(new InputFilter[]{new SpecialCharacterFilter(), new InputFilter.LengthFilter(16)});
            // Only the password field is watched; the confirmation field gets filters alone.
            passwordText.addTextChangedListener(new PasswordWatcher(this));
        }
        EditText confirmText = binding.confirmPasswordInput.getEditText();
        if (confirmText != null) {
            confirmText.setFilters(new InputFilter[]{new SpecialCharacterFilter(), new InputFilter.LengthFilter(16)});
        }

        String terms = cmsText.getTerms_and_conditions();
        String privacy = getString(R.string.privacy_policy);
        String consents = getString(R.string.consents);
        String text = getString(R.string.signup_terms_privacy_consents, terms, privacy, consents);
        SpannableString spannable = new SpannableString(text);
        // Each span is found by searching the formatted text. The privacy search starts after the
        // terms text, so a privacy phrase inside the terms is skipped. lastIndexOf takes the last
        // occurrence of the consents text.
        int start = text.indexOf(terms);
        spannable.setSpan(new TermsLinkSpan(this), start, start + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacy, start + terms.length());
        spannable.setSpan(new PrivacyLinkSpan(this), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.lastIndexOf(consents);
        spannable.setSpan(new ConsentsLinkSpan(this), start, start + consents.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.termsText.setText(spannable);
        // Without a movement method, the text view does not pass taps on its clickable spans.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Ticking or unticking the terms re-runs the check for Next.
        binding.termsCheck.setOnCheckedChangeListener((button, checked) -> onStateChanged());
        binding.genderLabel.setHint(R.string.gender);
        binding.genderLabel.setOnClickListener(this);
        binding.dobLabel.setHint(R.string.date_of_birth);
        binding.dobLabel.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.nextButton.setText(cmsTextTwo.getNext());
        // Stays disabled until onStateChanged finds every condition met.
        binding.nextButton.setEnabled(false);
    }

    @Override
    public final void onViewClicked(int viewId) {
    }

    /** Next is enabled only when every field passes its rules, a gender is chosen and the terms are ticked. */
    @Override
    public final void onStateChanged() {
        // A missing EditText counts as an empty password.
        String password = String.valueOf(binding.passwordInput.getEditText() != null ? binding.passwordInput.getEditText().getText() : "");
        // Done first, so the confirmation's validateAll below compares against the password as it
        // is now.
        binding.confirmPasswordInput.setCheckPasswordLocal(password);
        // The password only needs activated text, while the mobile number and the confirmation
        // must pass validateAll. Date of birth and the SMS opt-in are not part of this check.
        binding.nextButton.setEnabled(binding.nameInput.hasVisibleText() && binding.surnameInput.hasVisibleText()
                && binding.mobileInput.hasVisibleText() && binding.mobileInput.validateAll()
                && binding.passwordInput.hasActivatedText()
                && binding.confirmPasswordInput.hasVisibleText() && binding.confirmPasswordInput.validateAll()
                && genderOptions.contains(binding.genderLabel.getText().toString())
                && binding.termsCheck.isChecked());
    }

    @Override
    public void onClick(View v) {
        // Taps closer than 1000 ms to the last handled one are dropped. With the last tap at 5000,
        // a tap at 5800 is ignored and one at 6000 passes.
        if (v == null || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Updated only for taps that get past the check, so ignored taps don't extend the wait.
        lastClickTime = SystemClock.elapsedRealtime();
        int id = v.getId();
        // Branches go by view id, so a view given this listener in onCreate does something only if
        // it carries one of these ids.
        if (id == R.id.ivPrevious) {
            finish();
        } else if (id == R.id.tvGender) {
            // A new dispatcher and popup are built on every tap. The selection callback passes the
            // position to the dispatcher, then re-runs onStateChanged so Next follows the new
            // choice.
            ScreenCallbackDispatcher dispatcher = new ScreenCallbackDispatcher(0, this);
            genderPopup = new GenderDropdownPopup(this, genderOptions, position -> {
                dispatcher.onItemSelected(position);
                onStateChanged();
            });
            genderPopup.setAnimationStyle(R.style.animation);
            genderPopup.show(v);
        } else if (id == R.id.tvDob) {
            // The picker opens 18 years before today. The maximum is today, so this sets only the
            // starting point, not a minimum age.
            Calendar date = Calendar.getInstance();
            date.add(Calendar.YEAR, -18);
            DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) -> {
                // Hours, minutes and seconds are zeroed, and the month stays zero-based as both
                // DatePicker and Calendar use it. The 5 Jan 2000 becomes "05 Jan 2000" on the
                // label (English locale) and "2000-01-05T00:00:00" in dobPayload.
                date.set(year, month, day, 0, 0, 0);
                binding.dobLabel.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date.getTime()));
                // Locale.US keeps the payload in Western digits whatever the device language; the
                // label above follows the device locale.
                dobPayload = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date.getTime());
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            picker.getDatePicker().setMaxDate(System.currentTimeMillis());
            picker.show();
        } else if (id == R.id.btnNext) {
            // Checks again instead of relying on the button's current state.
            onStateChanged();
            if (!binding.nextButton.isEnabled()) {
                return;
            }
            // Created here if step one left none. Every Next rewrites all the fields below, so
            // going back and pressing Next again stores the latest values.
            if (SignupStepOneActivity.userLoginDetails == null) {
                SignupStepOneActivity.userLoginDetails = new UserLoginDetails();
            }
            UserLoginDetails details = SignupStepOneActivity.userLoginDetails;
            details.setName(text(binding.nameInput.getEditText()));
            details.setSurname(text(binding.surnameInput.getEditText()));
            details.setMobileNo(text(binding.mobileInput.getEditText()));
            details.setPassword(text(binding.passwordInput.getEditText()));
            details.setGender(binding.genderLabel.getText().toString());
            details.setDob(dobPayload);
            details.setSmsSubscription(binding.smsCheck.isChecked());
            // Step three is started for a result with request code 1005.
            startActivityForResult(new Intent(this, SignupStepThreeActivity.class), 1005);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * A missing EditText gives "". Otherwise the text is trimmed, so "  Ann " becomes "Ann".
     */
    private static String text(EditText editText) {
        return editText != null ? editText.getText().toString().trim() : "";
    }
}
