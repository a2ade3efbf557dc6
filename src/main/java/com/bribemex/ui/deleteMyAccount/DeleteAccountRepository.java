/*
 * Sends the delete-account request and, as the RequestListener for it, turns the reply into a
 * CommonBaseResponse set on responseLiveData. The caller decides where results go by assigning
 * responseLiveData, either through deleteAccount or, as DeleteAccountActivity does, by setting the
 * field directly. A success reply is parsed as JSON. An error reply is parsed the same way, and an
 * empty CommonBaseResponse is used when parsing fails.
 */
package com.bribemex.ui.deleteMyAccount;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;
import android.app.Activity;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.DeleteAccountRequest;
import retrofit2.Call;

public final class DeleteAccountRepository extends AnalyticsTracker implements RequestListener {

    /**
     * Passed to performCall as the request code; onSuccess and onError do not use the code they
     * receive back.
     */
    public int requestCode = -1;
    /**
     * Starts as its own live data with no observers, so a reply that arrives before a caller
     * repoints this field is set where nothing observes it.
     */
    public MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public DeleteAccountRepository() {}

    /** Sends the membership cancellation; its answer is set on liveData. */
    public final void deleteAccount(Activity activity, MutableLiveData<CommonBaseResponse> liveData) {
        NetworkClient client = new NetworkClient(activity, true);
        Call<Object> call = client.initRetrofitClient().deleteAccount(new DeleteAccountRequest(false));
        if (call != null) {
            client.performCall(call, requestCode, this);
        }
        responseLiveData = liveData;
    }

    @Override
    public final void onSuccess(int requestCode, String response) {
        // A body that is not valid JSON for CommonBaseResponse makes Gson throw here, because only
        // onError catches parse failures.
        this.responseLiveData.setValue(new Gson().fromJson(response, CommonBaseResponse.class));
    }

    @Override
    public final void onError(int requestCode, String message) {
        CommonBaseResponse response;
        try {
            response = new Gson().fromJson(message, CommonBaseResponse.class);
        } catch (JsonParseException e) {
            response = new CommonBaseResponse();
        }
        this.responseLiveData.setValue(response);
    }
}
