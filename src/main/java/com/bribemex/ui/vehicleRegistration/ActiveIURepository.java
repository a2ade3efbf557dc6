/*
 * Turns the JSON body of an active-IU network call into a GetIUResponse and publishes it on the
 * response live data. It does this for both success and error callbacks, so observers read one
 * type either way.
 */
package com.bribemex.ui.vehicleRegistration;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.GetIUResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ActiveIURepository extends AnalyticsTracker implements RequestListener {

    public MutableLiveData<GetIUResponse> response = new MutableLiveData<>();
    /**
     * Set to -1 here; neither callback below compares the id it receives, so every response is
     * published whatever value is passed.
     */
    public int requestCode = -1;

    @Override
    public final void onSuccess(int requestId, String response) {
        GetIUResponse getIUResponse = new Gson().fromJson(response, GetIUResponse.class);
        this.response.setValue(getIUResponse);
    }

    // Error bodies carry the same JSON structure as successful responses
    @Override
    public final void onError(int requestId, String message) {
        GetIUResponse getIUResponse = new Gson().fromJson(message, GetIUResponse.class);
        this.response.setValue(getIUResponse);
    }

    @Inject
    public ActiveIURepository() {}
}
