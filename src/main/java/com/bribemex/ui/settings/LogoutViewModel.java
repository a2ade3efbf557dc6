/*
 * Holds a LogoutRepository and two LiveData streams for the settings screen; SettingsActivity
 * observes both and passes updateDeviceInfoResponse to the repository when a non-guest user taps
 * logout.
 */
package com.bribemex.ui.settings;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.BaseResponse;
import com.bribemex.data.model.UpdateDeviceInfoResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class LogoutViewModel extends AnalyticsTracker {

    public final LogoutRepository repository = new LogoutRepository();
    public final MutableLiveData<BaseResponse> logoutResponse = new MutableLiveData<>();
    public final MutableLiveData<UpdateDeviceInfoResponse> updateDeviceInfoResponse = new MutableLiveData<>();

    @Inject
    public LogoutViewModel() {

    }
}
