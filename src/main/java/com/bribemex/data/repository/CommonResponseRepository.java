package com.bribemex.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.network.RequestListener;

import app.upload2.AnalyticsTracker;

/**
 * Receives a request whose answer is a CommonBaseResponse (contact us, reset password) and posts it
 * to the screen's live data.
 */
public abstract class CommonResponseRepository extends AnalyticsTracker implements RequestListener {
    public int requestCode = -1;

    /** The activity replaces this with the view model's live data before the answer arrives. */
    public MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Override
    public final void onSuccess(int i, String str) {
        responseLiveData.setValue(new Gson().fromJson(str, CommonBaseResponse.class));
    }

    /** A refused request still carries its error body, which the screen shows; a body that is not
     * JSON shows the screen's failure message. */
    @Override
    public final void onError(int i, String str) {
        CommonBaseResponse response;
        try {
            response = new Gson().fromJson(str, CommonBaseResponse.class);
        } catch (JsonParseException e) {
            response = new CommonBaseResponse();
        }
        if (response != null) {
            responseLiveData.setValue(response);
        }
    }
}
