/*
 * Starts the Facebook sign-up call for the login screen and holds LiveData for several
 * login-related results. signUpWithFacebook sends an ExternalLoginRequest to the Retrofit service
 * under repository.altLoginRequestCode, with the repository as listener. It then points the
 * repository's altLoginLiveData at loginResponse, so the sign-up result arrives in loginResponse.
 */
package com.bribemex.ui.login;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CmsLoginResponse;
import com.bribemex.data.model.GetCardResponse;
import com.bribemex.data.model.LoginResponse;
import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.model.UpdateDeviceInfoResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.ExternalLoginRequest;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import retrofit2.Call;

/**
 * The ViewModel class for UI activity which does most of the UI processes, it communicates
 * with Repository class for data. UI notifies the user events and the UI observes this class
 * for any data being changed.
 */

public final class LoginViewModel extends AnalyticsTracker {
    public final LoginRepository repository;
    /**
     * Of these six LiveData fields, only loginResponse is connected to the repository by the code
     * here; facebookSignupResponse does not receive the sign-up result.
     */
    public final MutableLiveData<LoginResponse> facebookSignupResponse;
    public final MutableLiveData<LoginResponse> loginResponse;
    public final MutableLiveData<CmsLoginResponse> cmsLoginResponse;
    public final MutableLiveData<MyProfileResponse> myProfileResponse;
    public final MutableLiveData<UpdateDeviceInfoResponse> updateDeviceInfoResponse;
    public final MutableLiveData<GetCardResponse> cardResponse;

    @Inject
    public LoginViewModel() {
        repository = new LoginRepository();
        facebookSignupResponse = new MutableLiveData<>();
        loginResponse = new MutableLiveData<>();
        cmsLoginResponse = new MutableLiveData<>();
        myProfileResponse = new MutableLiveData<>();
        updateDeviceInfoResponse = new MutableLiveData<>();
        cardResponse = new MutableLiveData<>();
    }

    public final void signUpWithFacebook(Context context, String deviceId, String fbLoginFacebookId) {

        // The cast needs an Activity context; the provider name is fixed to "FacebookApp", and the
        // last request argument is always true.
        NetworkClient client = new NetworkClient((Activity) context, true);
        Call<Object> call = client.initRetrofitClient()
                .performFBSignup(new ExternalLoginRequest("FacebookApp", deviceId, fbLoginFacebookId, true));
        if (call != null) {
            client.performCall(call, repository.altLoginRequestCode, repository);
        }
        // Assigned after performCall and also when call is null, following the same order as
        // LinkAccountViewModel.
        repository.altLoginLiveData = loginResponse;
    }


}
