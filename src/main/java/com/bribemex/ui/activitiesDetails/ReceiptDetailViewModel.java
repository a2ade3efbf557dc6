/*
 * Holds its own repository and two LiveData fields for receipt items and outlet details. The shown
 * code sets no value on either field and does not link them to the repository's fields of the same
 * names.
 */
package com.bribemex.ui.activitiesDetails;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.OutletDetailResponse;
import com.bribemex.data.model.ReceiptItemsResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ReceiptDetailViewModel extends AnalyticsTracker {

    /**
     * Created with new rather than injected, so each view model gets its own repository and its
     * own LiveData.
     */
    public final ReceiptDetailRepository repository = new ReceiptDetailRepository();

    public final MutableLiveData<ReceiptItemsResponse> receiptItemsLiveData = new MutableLiveData<>();

    public final MutableLiveData<OutletDetailResponse> outletDetailLiveData = new MutableLiveData<>();

    @Inject
    public ReceiptDetailViewModel() {
        new MutableLiveData();
    }
}
