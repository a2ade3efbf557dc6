package com.bribemex.ui.useVoucherConfirmation;

import androidx.lifecycle.q_2;

import com.bribemex.data.model.VoucherUtilizeResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class QRCodeScannerViewModel extends AnalyticsTracker {

    /**
     * This repository keeps its own live data, separate from responseLiveData below.
     */
    public final QRCodeScannerRepository repository = new QRCodeScannerRepository();

    public final q_2<VoucherUtilizeResponse> responseLiveData = new q_2<>();

    @Inject
    public QRCodeScannerViewModel() {
    }
}
