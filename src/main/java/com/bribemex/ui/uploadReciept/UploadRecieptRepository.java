/*
 * Acts as the RequestListener for receipt network calls and routes each success, by request code,
 * to one of three LiveData fields. Each JSON response string is converted into the matching
 * response type before it is published. Callers pass uploadRequestCode, submitRequestCode or
 * receiptDataRequestCode (-1, -2 or -3) when they start a call, and a success with any other code
 * is dropped. onError publishes nothing, so observers see no change when a call fails.
 */
package com.bribemex.ui.uploadReciept;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.ReceiptDataResponse;
import com.bribemex.data.model.SubmitRecieptResponse;
import com.bribemex.data.model.UploadRecieptResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.util3.Intrinsics;

public final class UploadRecieptRepository extends AnalyticsTracker implements RequestListener {
    /**
     * The three codes are distinct negative values, so each request code maps to exactly one
     * branch in onSuccess.
     */
    public int uploadRequestCode = -1;
    public int submitRequestCode = -2;
    public int receiptDataRequestCode = -3;

    /**
     * This field can be replaced. ImageViewActivity swaps in the view model's uploadResponse, so
     * upload results land where the screen observes.
     */
    public MutableLiveData<UploadRecieptResponse> uploadResponse = new MutableLiveData<>();
    public MutableLiveData<SubmitRecieptResponse> submitResponse = new MutableLiveData<>();
    public MutableLiveData<ReceiptDataResponse> receiptDataResponse = new MutableLiveData<>();

    @Inject
    public UploadRecieptRepository() {
    }

    @Override
    public final void onSuccess(int requestCode, String response) {
        Intrinsics.f("response", response);
        if (requestCode == this.uploadRequestCode) {
            // setValue has to run on the main thread, so onSuccess must be called there.
            UploadRecieptResponse fromJson = (UploadRecieptResponse) m_2.d(response, UploadRecieptResponse.class, "Gson().fromJson(response…ieptResponse::class.java)");
            this.uploadResponse.setValue(fromJson);
        } else if (requestCode == this.submitRequestCode) {
            SubmitRecieptResponse fromJson = (SubmitRecieptResponse) m_2.d(response, SubmitRecieptResponse.class, "Gson().fromJson(response…ieptResponse::class.java)");
            this.submitResponse.setValue(fromJson);
        } else if (requestCode == this.receiptDataRequestCode) {
            ReceiptDataResponse fromJson = (ReceiptDataResponse) m_2.d(response, ReceiptDataResponse.class, "Gson().fromJson(response…DataResponse::class.java)");
            this.receiptDataResponse.setValue(fromJson);
        }

    }

    @Override
    public final void onError(int requestCode, String message) {
        Intrinsics.f("message", message);
    }
}
