/*
 * Parses each successful network response into a ReviewEventResponse with Gson and posts it to
 * reviewEvent, once a holder has been assigned; errors are ignored.
 */
package com.bribemex.ui.inAppReview;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.ReviewEventResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import app.util3.Intrinsics;

public final class ReviewEventRepository extends AnalyticsTracker implements RequestListener {
    /**
     * This class leaves the field null, and onSuccess posts only after a caller has assigned a
     * holder.
     */
    public MutableLiveData<ReviewEventResponse> reviewEvent;

    public int reviewCode = -1;

    @Inject
    public ReviewEventRepository() {
    }

    @Override
    public final void onError(int code, String message) {
        Intrinsics.f("message", message);
    }

    @Override
    public final void onSuccess(int code, String response) {
        Intrinsics.f("response", response);
        // The request code is not checked, so any successful response is parsed as a review event,
        // whatever its code.
        ReviewEventResponse fromJson = new Gson().fromJson(response, ReviewEventResponse.class);
        Intrinsics.e("Gson().fromJson(response\u2026ventResponse::class.java)", fromJson);
        MutableLiveData<ReviewEventResponse> liveData = this.reviewEvent;
        if (liveData != null) {
            if (liveData != null) {
                liveData.setValue(fromJson);
                return;
            }
        }
    }
}
