/*
 * Holds a MallDetailsRepository created in a field initializer and a separate MutableLiveData for
 * mall details, and is built through an empty injected constructor.
 */
package com.bribemex.ui.malls;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.MallDetailsResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class MallDetailsViewModel extends AnalyticsTracker {
    public final MallDetailsRepository repository = new MallDetailsRepository();
    public final MutableLiveData<MallDetailsResponse> mallDetails = new MutableLiveData<>();

    @Inject
    public MallDetailsViewModel() {
    }
}
