/*
 * Holds the receipt flow's repository and the three LiveData fields that screens observe. Results
 * reach these fields only once a caller assigns them into the repository, as ImageViewActivity
 * does for uploads before or after starting a call.
 */
package com.bribemex.ui.uploadReciept;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.ReceiptDataResponse;
import com.bribemex.data.model.SubmitRecieptResponse;
import com.bribemex.data.model.UploadRecieptResponse;

import javax.inject.Inject;

public final class UploadRecieptViewModel extends AnalyticsTracker {
    /**
     * Created directly with new, so each view model owns its own repository and the LiveData links
     * assigned into it.
     */
    public final UploadRecieptRepository repository = new UploadRecieptRepository();
    public final MutableLiveData<UploadRecieptResponse> uploadResponse = new MutableLiveData<>();
    public final MutableLiveData<SubmitRecieptResponse> submitResponse = new MutableLiveData<>();
    public final MutableLiveData<ReceiptDataResponse> receiptDataResponse = new MutableLiveData<>();

    @Inject
    public UploadRecieptViewModel() {
    }
}
