/*
 * Holds the redeem screen's repository and the LiveData the activity observes; the activity hands
 * this LiveData to the repository on each redeem tap.
 */
package com.bribemex.ui.redeemCode;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.CommonBaseResponse;

import javax.inject.Inject;

public final class RedeemCodeViewModel extends AnalyticsTracker {
    public final RedeemCodeRepository repository = new RedeemCodeRepository();
    public final MutableLiveData<CommonBaseResponse> redeemResponse = new MutableLiveData<>();

    @Inject
    public RedeemCodeViewModel() {
    }
}
