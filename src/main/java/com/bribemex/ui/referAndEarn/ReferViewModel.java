/*
 * Holds the refer-and-earn repository and two LiveData objects, one for the referral-code response
 * and one for the details response, matching the repository's two channels.
 */
package com.bribemex.ui.referAndEarn;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.GetReferCodeResponse;
import com.bribemex.data.model.ReferAndEarnDetailsResponse;

import javax.inject.Inject;

public final class ReferViewModel extends AnalyticsTracker {
    public final ReferRepository repository = new ReferRepository();
    public final MutableLiveData<GetReferCodeResponse> referCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<ReferAndEarnDetailsResponse> detailsLiveData = new MutableLiveData<>();

    @Inject
    public ReferViewModel() {
    }
}
