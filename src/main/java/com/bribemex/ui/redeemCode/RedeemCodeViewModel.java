package com.bribemex.ui.redeemCode;

import androidx.lifecycle.q_2;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.CommonBaseResponse;

import javax.inject.Inject;

/**
 * The repository is created directly here, not injected. The activity links redeemResponse into it
 * on each redeem.
 */
public final class RedeemCodeViewModel extends AnalyticsTracker {
    public final RedeemCodeRepository repository = new RedeemCodeRepository();
    public final q_2<CommonBaseResponse> redeemResponse = new q_2<>();

    @Inject
    public RedeemCodeViewModel() {
    }
}
