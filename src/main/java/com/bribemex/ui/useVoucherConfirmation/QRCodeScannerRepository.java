/*
 * Receives network callbacks and, for a success tagged with the expected request code, publishes
 * the body as a VoucherUtilizeResponse on responseLiveData. Errors are accepted but publish
 * nothing, so observers see no value on failure.
 */
package com.bribemex.ui.useVoucherConfirmation;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.VoucherUtilizeResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;
import app.util3.Intrinsics;

public final class QRCodeScannerRepository extends AnalyticsTracker implements RequestListener {
    public MutableLiveData<VoucherUtilizeResponse> responseLiveData = new MutableLiveData<>();

    /**
     * The only code onSuccess accepts; replies tagged with any other code are ignored.
     */
    public int requestCode = -1;

    @Inject
    public QRCodeScannerRepository() {
    }

    @Override
    public final void onError(int requestCode, String message) {
        Intrinsics.f("message", message);
    }

    @Override
    public final void onSuccess(int api, String response) {
        Intrinsics.f("response", response);
        if (api == requestCode) {
            // The response string and model class go in, and the returned object is cast and set;
            // LiveData.setValue must run on the main thread.
            Object fromJson = m_2.d(response, VoucherUtilizeResponse.class,
                    "Gson().fromJson(response\u2026lizeResponse::class.java)");
            responseLiveData.setValue((VoucherUtilizeResponse) fromJson);
        }
    }
}
