/*
 * Holds the reward redemption repository and the voucher LiveData that the confirmation screen
 * observes and attaches to the repository on each tap.
 */
package com.bribemex.ui.rewardRedeem;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.VouchersResponse;

import javax.inject.Inject;

public final class RewardRedeemViewModel extends AnalyticsTracker {
    public final RewardRedeemRepository repository = new RewardRedeemRepository();
    public final MutableLiveData<VouchersResponse> voucherLiveData = new MutableLiveData<>();

    @Inject
    public RewardRedeemViewModel() {
    }
}
