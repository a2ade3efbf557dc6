package com.bribemex.ui.referAndEarn;

import androidx.lifecycle.q_2;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.GetReferCodeResponse;
import com.bribemex.data.model.ReferAndEarnDetailsResponse;

import javax.inject.Inject;

/**
 * These holders are separate objects from the repository's referCodeResponse and detailsResponse.
 * Results reach them only if the repository fields are set to them.
 */
public final class ReferViewModel extends AnalyticsTracker {
    public final ReferRepository repository = new ReferRepository();
    public final q_2<GetReferCodeResponse> referCodeLiveData = new q_2<>();
    public final q_2<ReferAndEarnDetailsResponse> detailsLiveData = new q_2<>();

    @Inject
    public ReferViewModel() {
    }
}
