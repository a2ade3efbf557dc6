/*
 * Turns network callback payloads for the link-accounts screen into LiveData values. The network
 * layer calls onSuccess or onError with the request id it was given. Both methods parse the JSON
 * text with Gson and set it on the LiveData chosen by that id. The link and unlink ids map to
 * CommonBaseResponse, while every other id, not just externalAuthRequestCode, is parsed as
 * GetExternalAuthResponse. Error bodies take the same path as successes, so observers can tell
 * them apart only by the parsed content.
 */
package com.bribemex.ui.linkAccounts;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.model.GetExternalAuthResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

/**
 * Repository class for all data accessed for the Activity which is to be displayed on UI
 */
public final class LinkAccountRepository extends AnalyticsTracker implements RequestListener {
    @Inject
    public LinkAccountRepository() {
    }

    /**
     * Distinct ids that the ViewModel passes to the network call and that come back here to pick
     * the target LiveData.
     */
    public int linkRequestCode = -1;
    public int unlinkRequestCode = -2;
    public int externalAuthRequestCode = -3;

    /**
     * Public and non-final so the ViewModel can put its own LiveData here; a result goes to
     * whatever object the field holds when the callback runs.
     */
    public MutableLiveData<CommonBaseResponse> linkResult = new MutableLiveData<CommonBaseResponse>();
    public MutableLiveData<CommonBaseResponse> unlinkResult = new MutableLiveData<CommonBaseResponse>();
    public MutableLiveData<GetExternalAuthResponse> externalAuthResult = new MutableLiveData<GetExternalAuthResponse>();

    @Override
    public final void onError(int requestId, String message) {
        Object obj = null;
        MutableLiveData responseLiveData = null;
        if (requestId == linkRequestCode) {
            obj = new Gson().fromJson(message, CommonBaseResponse.class);
            responseLiveData = linkResult;
        } else if (requestId == unlinkRequestCode) {
            obj = new Gson().fromJson(message, CommonBaseResponse.class);
            responseLiveData = unlinkResult;
        } else {
            obj = new Gson().fromJson(message, GetExternalAuthResponse.class);
            responseLiveData = externalAuthResult;
        }

        // setValue is LiveData's main-thread setter, so this callback has to arrive on the main
        // thread.
        responseLiveData.setValue(obj);
    }

    @Override
    public final void onSuccess(int requestId, String requestObject) {
        Object obj = null;
        MutableLiveData responseLiveData = null;

        if (requestId == linkRequestCode) {
            obj = new Gson().fromJson(requestObject, CommonBaseResponse.class);
            responseLiveData = linkResult;
        } else if (requestId == unlinkRequestCode) {
            obj = new Gson().fromJson(requestObject, CommonBaseResponse.class);
            responseLiveData = unlinkResult;
        } else {
            obj = new Gson().fromJson(requestObject, GetExternalAuthResponse.class);
            responseLiveData = externalAuthResult;
        }

        responseLiveData.setValue(obj);
    }
}
