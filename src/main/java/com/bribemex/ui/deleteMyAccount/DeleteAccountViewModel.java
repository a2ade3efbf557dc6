/*
 * Holds the delete-account screen's state: a DeleteAccountRepository, a LogoutRepository, and live
 * data for the delete result, a general BaseResponse and device-info updates.
 * DeleteAccountActivity reads these public fields directly and observes all three live data.
 */
package com.bribemex.ui.deleteMyAccount;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.BaseResponse;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.model.UpdateDeviceInfoResponse;
import com.bribemex.ui.settings.LogoutRepository;

import javax.inject.Inject;

public final class DeleteAccountViewModel extends AnalyticsTracker {

    /**
     * Created here directly rather than injected; DeleteAccountActivity points its
     * responseLiveData at deleteAccountResponse before results are set on it.
     */
    public final DeleteAccountRepository repository = new DeleteAccountRepository();

    public final LogoutRepository logoutRepository = new LogoutRepository();

    public final MutableLiveData<CommonBaseResponse> deleteAccountResponse = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse> baseResponse = new MutableLiveData<>();

    public final MutableLiveData<UpdateDeviceInfoResponse> updateDeviceInfoResponse = new MutableLiveData<>();

    @Inject
    public DeleteAccountViewModel() {}
}
