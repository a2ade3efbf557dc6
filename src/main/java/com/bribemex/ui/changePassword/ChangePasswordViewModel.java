/*
 * Holds the repository and the LiveData that the activity observes; on each Save the activity
 * assigns this LiveData to the repository, so parsed replies land here.
 */
package com.bribemex.ui.changePassword;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CommonBaseResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ChangePasswordViewModel extends AnalyticsTracker {

    public final ChangePasswordRepository repository = new ChangePasswordRepository();

    public final MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public ChangePasswordViewModel() {
    }
}
