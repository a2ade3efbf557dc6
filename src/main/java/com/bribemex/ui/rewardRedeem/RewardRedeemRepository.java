/*
 * Receives the reward redemption result and posts it, parsed as VouchersResponse, to
 * voucherResponse, a field the confirmation screen overwrites with its view model's LiveData.
 */
package com.bribemex.ui.rewardRedeem;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.VouchersResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

public final class RewardRedeemRepository extends AnalyticsTracker implements RequestListener {
    public int requestId = -1;
    public MutableLiveData<VouchersResponse> voucherResponse = new MutableLiveData<>();

    @Override
    public final void onSuccess(int requestId, String response) {
        // Results with any other id are dropped; the confirmation screen sends its request with
        // this same requestId.
        if (requestId == this.requestId) {
            Object parsed = m_2.d(response, VouchersResponse.class, "Gson().fromJson(response\u2026hersResponse::class.java)");
            this.voucherResponse.setValue((VouchersResponse) parsed);
        }
    }

    /**
     * Nothing is posted, so observers keep whatever value they last received.
     */
    @Override
    public final void onError(int requestId, String message) {
        // Errors are ignored
    }

    @Inject
    public RewardRedeemRepository() {
    }
}
