/*
 * Acts as the request listener for the change-password call: onSuccess parses the JSON body with
 * Gson into a CommonBaseResponse and publishes it on responseLiveData, which the activity replaces
 * with the view model's observed LiveData.
 */
package com.bribemex.ui.changePassword;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ChangePasswordRepository extends AnalyticsTracker implements RequestListener {
    /**
     * Passed by the activity as the request code; starts at -1.
     */
    public int requestCode = -1;

    public MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public ChangePasswordRepository() {
    }


    @Override
    public final void onSuccess(int i, String str) {
        CommonBaseResponse commonBaseResponse = (CommonBaseResponse) new Gson().fromJson(str, CommonBaseResponse.class);
        responseLiveData.setValue(commonBaseResponse);
    }

    @Override
    public final void onError(int i, String str) {
        // Errors are not handled here
    }
}
