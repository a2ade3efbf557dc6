package com.bribemex.ui.rewardRedeem;

import androidx.lifecycle.q_2;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.VouchersResponse;

import javax.inject.Inject;

/**
 * The repository is created directly. The activity links voucherLiveData into it on each redeem.
 */
public final class RewardRedeemViewModel extends AnalyticsTracker {
    public final RewardRedeemRepository repository = new RewardRedeemRepository();
    public final q_2<VouchersResponse> voucherLiveData = new q_2<>();

    @Inject
    public RewardRedeemViewModel() {
    }
}
