package com.bribemex.ui.forgotPassword;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

/** Receives the ResetPassword answer and posts it to the live data that the screen observes. */
public final class ForgotPasswordRepository extends AnalyticsTracker implements RequestListener {
    public int requestCode = -1;

    public MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public ForgotPasswordRepository() {
    }

    @Override
    public final void onSuccess(int i, String str) {
        responseLiveData.setValue(new Gson().fromJson(str, CommonBaseResponse.class));
    }

    /** A refused request still carries the error body, which the screen shows. */
    @Override
    public final void onError(int i, String str) {
        CommonBaseResponse response = new Gson().fromJson(str, CommonBaseResponse.class);
        if (response != null) {
            responseLiveData.setValue(response);
        }
    }
}
