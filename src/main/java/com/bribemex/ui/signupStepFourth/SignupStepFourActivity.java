package com.bribemex.ui.signupStepFourth;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;

import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.utils.UtilsKt;
import com.feo.bribemex.prd.R;
import com.google.firebase.components.ScreenCallbackDispatcher;

import java.util.ArrayList;

import app.binding.ActivitySignup4Binding;
import app.login.DialogHelper;
import app.signup.observers.LoginObserver;
import app.signup.observers.OtpObserver;
import app.signup.observers.SignupDataObserver;
import app.view.coroutines.ResponseDispatcher;

/**
 * Last sign-up step (opened by step three). An OTP goes to the mobile number at once
 * (OtpObserver 0 shows where it went); the member types it and Next validates it. The chain then
 * runs in the observers: ResponseDispatcher 19 registers the member, OtpObserver logs in,
 * ScreenCallbackDispatcher 22 stores the token and fetches the card (and the CMS session: LoginObserver stores its
 * header token and sends the device info), SignupDataObserver stores the card and the profile
 * and shows the success dialog (ClickDispatcher 12 opens Home or the interests). A refused OTP
 * shows the backend's error under the field, a refused registration in a dialog.
 */
public final class SignupStepFourActivity extends BaseAppCompatActivity<SignupStepFourViewModel>
        implements View.OnClickListener, CustomLoginEditTextNew.ActionListener {
    public static final int defaultCode = 0;

    public ActivitySignup4Binding binding;
    public final ConfigResponse.Result.CmsText cmsText = UtilsKt.getCmsText();
    public final ConfigResponse.Result.CmsTextTwo cmsTextTwo = UtilsKt.getCmsTextTwo();
    /** The profile's SMS subscription, kept for the interests screen. */
    public boolean isBusy;
    public ArrayList<MyProfileResponse.Result.MailingLists> mailingLists = new ArrayList<>();
    public ArrayList<MyProfileResponse.Result.InterestGroupLists> interestGroupLists = new ArrayList<>();
    /** Set once the member asks for a new OTP, so the "new OTP sent" text is shown. */
    public boolean isResendRequested;
    public long lastClickTime;

    @Override
    public final Class<SignupStepFourViewModel> getViewModelClass() {
        return SignupStepFourViewModel.class;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySignup4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.otpInput.setListenerLocal(this);
        binding.otpInput.setRules(new int[]{1, 7}, new String[]{getString(R.string.blank_otp), getString(R.string.blank_otp)});
        binding.resendText.setText(R.string.resend_otp);
        binding.resendText.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.nextButton.setText(cmsTextTwo.getNext());
        binding.nextButton.setEnabled(false);
        binding.nextButton.setOnClickListener(this);

        SignupStepFourViewModel viewModel = getViewModel();
        viewModel.generateOtpResponse.observe(this, new OtpObserver(this, 0));
        ResponseDispatcher register = new ResponseDispatcher(19, this);
        viewModel.validateOtpResponse.observe(this, response -> {
            if (response.getSuccess()) {
                register.onChanged(response);
            } else {
                binding.otpInput.showError(new SpannableString(response.getError().getMessage()));
            }
        });
        OtpObserver login = new OtpObserver(this, 1);
        viewModel.baseResponse.observe(this, response -> {
            if (response.getMessage() == null || response.getMessage().isEmpty()) {
                login.onChanged(response);
            } else {
                DialogHelper.showErrorPopup(this, getString(R.string.error_oops), 0, response.getMessage(),
                        R.drawable.exclamation, cmsText.getClose(), null);
            }
        });
        viewModel.loginResponse.observe(this, new ScreenCallbackDispatcher(22, this));
        viewModel.loginResponse.observe(this, response -> {
            if (response.getSuccess()) {
                viewModel.loginRepository.cmsLogin2(false, this, viewModel.cmsLoginResponse);
            }
        });
        viewModel.getCardResponse.observe(this, new SignupDataObserver(this, 0));
        viewModel.myProfileResponse.observe(this, new SignupDataObserver(this, 1));
        viewModel.cmsLoginResponse.observe(this, new LoginObserver(this, 1));
        viewModel.generateOtp(this, mobileNo());
    }

    private static String mobileNo() {
        String mobileNo = SignupStepOneActivity.userLoginDetails.getMobileNo();
        return mobileNo != null ? mobileNo.replace("+65 ", "") : "";
    }

    @Override
    public final void onViewClicked(int viewId) {
    }

    @Override
    public final void onStateChanged() {
        binding.nextButton.setEnabled(binding.otpInput.hasVisibleText() && binding.otpInput.validateAll());
    }

    @Override
    public void onClick(View v) {
        if (v == null || SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        int id = v.getId();
        if (id == R.id.ivPrevious) {
            finish();
        } else if (id == R.id.tvResendOtp) {
            isResendRequested = true;
            getViewModel().generateOtp(this, mobileNo());
        } else if (id == R.id.btnNext) {
            String otp = String.valueOf(binding.otpInput.getEditText() != null ? binding.otpInput.getEditText().getText() : "").trim();
            getViewModel().validateOtp(this, mobileNo(), otp);
        }
    }
}
