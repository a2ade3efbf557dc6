/*
 * Receives network callbacks as a RequestListener and publishes successful mall-detail responses
 * into a LiveData. onSuccess keeps only responses whose code equals requestId, converts the body
 * to MallDetailsResponse through m_2.d and sets it on mallDetails. onError publishes nothing.
 */
package com.bribemex.ui.malls;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.MallDetailsResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.util3.Intrinsics;

public final class MallDetailsRepository extends AnalyticsTracker implements RequestListener {
    /**
     * Starts at -1; onSuccess drops any response whose code differs from this value.
     */
    public int requestId = -1;
    public MutableLiveData<MallDetailsResponse> mallDetails = new MutableLiveData<>();

    @Inject
    public MallDetailsRepository() {
    }

    @Override // com.bribemex.data.network.RequestListener
    public final void onError(int code, String message) {
        Intrinsics.f("message", message);
    }

    @Override // com.bribemex.data.network.RequestListener
    public final void onSuccess(int code, String response) {
        Intrinsics.f("response", response);
        if (code == this.requestId) {
            MallDetailsResponse mallDetailsResponse = (MallDetailsResponse) m_2.d(response, MallDetailsResponse.class, "Gson().fromJson(response\u2026ailsResponse::class.java)");
            // LiveData.setValue must run on the main thread, so onSuccess has to be called there.
            this.mallDetails.setValue(mallDetailsResponse);
        }
    }
}
