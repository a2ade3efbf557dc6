/*
 * Receives the redeem call's result as a RequestListener and publishes it, parsed by Gson into
 * CommonBaseResponse, on redeemResponse, a field the activity overwrites with the view model's
 * LiveData.
 */
package com.bribemex.ui.redeemCode;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.google.gson.Gson;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

public final class RedeemCodeRepository extends AnalyticsTracker implements RequestListener {
    /**
     * The id is sent with the request, but neither callback compares it, so every result goes to
     * redeemResponse.
     */
    public int redeemRequestId = -1;
    public MutableLiveData<CommonBaseResponse> redeemResponse = new MutableLiveData<>();

    @Override
    public final void onSuccess(int requestId, String response) {
        Object fromJson = new Gson().fromJson(response, CommonBaseResponse.class);
        // LiveData.setValue must run on the main thread, so these callbacks have to arrive there.
        this.redeemResponse.setValue((CommonBaseResponse) fromJson);
    }

    @Override
    public final void onError(int requestId, String message) {
        // A refusal's answer reaches the screen as a result without success.
        this.redeemResponse.setValue(new Gson().fromJson(message, CommonBaseResponse.class));
    }

    @Inject
    public RedeemCodeRepository() {
    }
}
