/*
 * Holds the repository and the LiveData that SFEParkConfirmationActivity observes; the activity
 * hands confirmationResponse to the repository so request results reach that observer.
 */
package com.bribemex.ui.sfeRedeem;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.SFEConfirmationResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class SFEConfirmationViewModel extends AnalyticsTracker {

    public final SFEConfirmationRepository repository = new SFEConfirmationRepository();
    public final MutableLiveData<SFEConfirmationResponse> confirmationResponse = new MutableLiveData<>();

    @Inject
    public SFEConfirmationViewModel() {

    }
}
