/*
 * Builds a ResetPassword request from the address, makes the Retrofit call through NetworkClient
 * and passes the repository as the call's listener. It gives the repository this view model's live
 * data, so the answer can reach the screen's observer.
 */
package com.bribemex.ui.forgotPassword;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.ForgotPasswordRequest;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;
import retrofit2.Call;

public final class ForgotPasswordViewModel extends AnalyticsTracker {
    public final ForgotPasswordRepository repository = new ForgotPasswordRepository();

    public final MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public ForgotPasswordViewModel() {
    }

    /** POST MemberAccount/ResetPassword: the member gets a reset link at the given address. */
    public final void resetPassword(Activity activity, String email) {
        // A new client is made for each call and bound to the given activity; the true flag is
        // passed through unchanged.
        NetworkClient client = new NetworkClient(activity, true);
        ForgotPasswordRequest request = new ForgotPasswordRequest();
        request.setIdentifier(email);
        Call<Object> call = client.initRetrofitClient().forgotPassword(request);
        // This is set before the call starts, so the repository has its target when the answer
        // comes back.
        repository.responseLiveData = responseLiveData;
        client.performCall(call, repository.requestCode, repository);
    }
}
