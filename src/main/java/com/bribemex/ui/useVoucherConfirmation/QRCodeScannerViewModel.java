/*
 * Holds a repository and a LiveData slot for voucher-use responses; BarcodeImageActivity calls
 * trackScreen on it, which it inherits from AnalyticsTracker.
 */
package com.bribemex.ui.useVoucherConfirmation;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.VoucherUtilizeResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class QRCodeScannerViewModel extends AnalyticsTracker {

    public final QRCodeScannerRepository repository = new QRCodeScannerRepository();

    public final MutableLiveData<VoucherUtilizeResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public QRCodeScannerViewModel() {
    }
}
