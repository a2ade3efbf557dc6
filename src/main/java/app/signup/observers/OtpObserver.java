/*
 * Drives two reactions in the fourth signup step, chosen by the constructor's type. Type 0 fills
 * the OTP text view with a CMS message in which a masked mobile number replaces the placeholder,
 * and it uses the new-OTP wording when the activity has flagged a resend. Any other type marks the
 * user as not a guest. It then logs in with the mobile number and password held in
 * SignupStepOneActivity.userLoginDetails and sends the result to the view model's loginResponse.
 * Both branches read that static field, so it must be set before either one runs.
 */
package app.signup.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.ActivitySignup4Binding;
import app.login.SecureSharedPreferences;
import kotlin.text.StringsKt;

import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity;
import com.bribemex.ui.signupStepFourth.SignupStepFourViewModel;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;

import app.util3.Intrinsics;

public final class OtpObserver implements Observer<Object>
{

    public final int type;
    public final SignupStepFourActivity activity;

    public OtpObserver(SignupStepFourActivity activity, int type)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o)
    {
        switch (type)
        {
            case 0:
            {
                SignupStepFourActivity activity = this.activity;
                String lastDigits = "";
                TextView otpText;
                String message;
                StringBuilder builder;
                String mobileNo;

                // Both branches build the same mask and differ only in which CMS message they use.
                if (activity.isResendRequested)
                {

                    ActivitySignup4Binding binding = activity.binding;
                    // A null binding ends in throw null, which raises a NullPointerException, so
                    // the binding must be set before this runs.
                    if (binding == null)
                    {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    otpText = binding.otpText;
                    message = activity.cmsTextTwo.getNew_otp_sent_msg();
                    builder = new StringBuilder("****");
                    mobileNo = SignupStepOneActivity.userLoginDetails.getMobileNo();
                    if (mobileNo != null)
                    {
                        // Removes the "+65 " prefix and keeps everything after the first four
                        // characters. For example, "+65 91234567" becomes "4567" and is shown as
                        // "****4567". A null number leaves the mask as just "****", and a
                        // remainder shorter than four characters makes substring throw.
                        lastDigits = StringsKt.replace(mobileNo, "+65 ", "", false).substring(4);
                    }
                } else
                {

                    ActivitySignup4Binding binding2 = activity.binding;
                    if (binding2 == null)
                    {
                        Intrinsics.l("mBinding");
                        throw null;
                    }
                    otpText = binding2.otpText;
                    message = activity.cmsTextTwo.getOtp_sent_msg();
                    builder = new StringBuilder("****");
                    mobileNo = SignupStepOneActivity.userLoginDetails.getMobileNo();
                    if (mobileNo != null)
                    {
                        lastDigits = StringsKt.replace(mobileNo, "+65 ", "", false).substring(4);
                    }
                }
                // Shows the message with the masked mobile number in place of the placeholder
                otpText.setText(StringsKt.replace(message, "********", builder.append(lastDigits).toString(), false));
                return;
            }
            default:
            {
                BaseAppCompatActivity activity = this.activity;

                SecureSharedPreferences sharedPreferences = activity.sharedPreferences;
                Intrinsics.c(sharedPreferences);
                SecureSharedPreferences.SecureEditor editor = sharedPreferences.new SecureEditor();
                editor.putString("is_guest", "0");
                editor.apply();

                SignupStepFourViewModel viewModel = (SignupStepFourViewModel) activity.getViewModel();
                String mobileNo = SignupStepOneActivity.userLoginDetails.getMobileNo();
                Intrinsics.c(mobileNo);
                // Only the "+65 " prefix is stripped, so a number in any other format reaches
                // login2 unchanged.
                String number = StringsKt.replace(mobileNo, "+65 ", "", false);
                String password = SignupStepOneActivity.userLoginDetails.getPassword();
                Intrinsics.c(password);
                viewModel.loginRepository.login2(activity, number, password, viewModel.loginResponse);
                return;
            }
        }
    }

}
