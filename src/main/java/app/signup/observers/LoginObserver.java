/*
 * Reacts to LiveData changes in the fourth signup step, and the constructor's type picks one of
 * two branches. Type 0 ignores the value and asks the view model's login repository for card data,
 * passing the activity and getCardResponse. Any other type reads the value as a CmsLoginResponse.
 * It stores the response's header token and a guest flag of "0" in the activity's secure
 * preferences, makes sure the shared UserLoginDetails exists, and then requests a device-info
 * update.
 */
package app.signup.observers;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import app.login.SecureSharedPreferences;

import com.bribemex.data.model.CmsLoginResponse;
import com.bribemex.data.model.UserLoginDetails;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.signupStepFourth.SignupStepFourActivity;
import com.bribemex.ui.signupStepFourth.SignupStepFourViewModel;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;

import app.util3.Intrinsics;

public final class LoginObserver implements Observer<Object>
{


    /**
     * 0 selects the card request, and every other value selects the login-result branch.
     */
    public final int type;
    public final SignupStepFourActivity activity;

    public LoginObserver(SignupStepFourActivity activity, int type)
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
                BaseAppCompatActivity activity = this.activity;

                SignupStepFourViewModel viewModel = (SignupStepFourViewModel) activity.getViewModel();
                viewModel.loginRepository.getCard2(activity, viewModel.getCardResponse);
                return;
            }
            default:
            {
                BaseAppCompatActivity activity = this.activity;


                // The token write is skipped when preferences are null. A null token is put as
                // null, which SharedPreferences treats as removing the key.
                SecureSharedPreferences sharedPreferences = activity.sharedPreferences;

                if (sharedPreferences != null)
                {
                    SharedPreferences.Editor editor = sharedPreferences.delegate.edit();
                    String headerToken = ((CmsLoginResponse) o).getResult().getHeaderToken();
                    editor.putString("headerToken", headerToken != null ? SecureSharedPreferences.encrypt(sharedPreferences, headerToken) : null);
                    editor.apply();
                }

                SecureSharedPreferences sharedPreferences1 = activity.sharedPreferences;
                Intrinsics.c(sharedPreferences1);
                SharedPreferences.Editor editor = sharedPreferences1.delegate.edit();
                editor.putString("is_guest", SecureSharedPreferences.encrypt(sharedPreferences1, "0"));
                editor.apply();

                // An empty UserLoginDetails is created only when the static field is unset, so
                // code that reads the field after this point finds an object.
                if (SignupStepOneActivity.userLoginDetails == null)
                {
                    SignupStepOneActivity.userLoginDetails = new UserLoginDetails();
                }


                SignupStepFourViewModel viewModel = (SignupStepFourViewModel) activity.getViewModel();
                viewModel.loginRepository.updateDeviceInfo(activity, viewModel.updateDeviceInfoResponse);
                return;
            }
        }
    }

}
