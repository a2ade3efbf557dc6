/*
 * Receives network results for the receipt detail screen and publishes each one to the LiveData
 * that matches the request code it came back with. onSuccess compares the code against the three
 * code fields, and onError shows one generic toast whatever the code.
 */
package com.bribemex.ui.activitiesDetails;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.data.model.OutletDetailResponse;
import com.bribemex.data.model.ReceiptItemsResponse;
import com.bribemex.data.network.RequestListener;
import com.bribemex.ui.base.BaseApplication;
import com.feo.bribemex.prd.R;

import javax.inject.Inject;

import app.login.DialogHelper;
import app.upload2.AnalyticsTracker;

import app.util3.Intrinsics;

public final class ReceiptDetailRepository extends AnalyticsTracker implements RequestListener {

    /**
     * Each response is routed by comparing its code with these fields in order, so the three
     * values must stay distinct. If two were equal, the transaction branch is checked first and
     * would take every response with that code.
     */
    public int transactionRequestCode = -2;

    public int receiptItemsRequestCode = -3;

    public int outletDetailRequestCode = -4;

    /**
     * Each LiveData holds only the latest parsed response of its kind, and its observers are
     * notified whenever a new one is set.
     */
    public MutableLiveData<CustomTransactionResponse> customTransactionLiveData = new MutableLiveData<>();

    public MutableLiveData<ReceiptItemsResponse> receiptItemsLiveData = new MutableLiveData<>();

    public MutableLiveData<OutletDetailResponse> outletDetailLiveData = new MutableLiveData<>();

    @Inject
    public ReceiptDetailRepository() {
    }

    @Override
    public final void onError(int requestCode, String message) {
        Intrinsics.f("message", message);
        // The screen's observers read a result, so a refused request is told to the user instead.
        DialogHelper.showErrorToast(BaseApplication.instance.getString(R.string.something_went_wrong));
    }

    @Override
    public final void onSuccess(int requestCode, String response) {
        Object parsedResponse;
        MutableLiveData liveData;
        Intrinsics.f("response", response);
        // Parse the JSON into the model matching the request and publish it
        if (requestCode == this.transactionRequestCode) {
            Object parsed = m_2.d(response, CustomTransactionResponse.class, "Gson().fromJson(response…tionResponse::class.java)");
            parsedResponse = (CustomTransactionResponse) parsed;
            liveData = this.customTransactionLiveData;
        } else if (requestCode == this.receiptItemsRequestCode) {
            Object parsed2 = m_2.d(response, ReceiptItemsResponse.class, "Gson().fromJson(response…temsResponse::class.java)");
            parsedResponse = (ReceiptItemsResponse) parsed2;
            liveData = this.receiptItemsLiveData;
        } else if (requestCode == this.outletDetailRequestCode) {
            Object parsed3 = m_2.d(response, OutletDetailResponse.class, "Gson().fromJson(response…tailResponse::class.java)");
            parsedResponse = (OutletDetailResponse) parsed3;
            liveData = this.outletDetailLiveData;
        } else {
            // A code that matches none of the three fields is dropped and nothing is published.
            return;
        }
        // MutableLiveData.setValue must run on the main thread, unlike postValue, so onSuccess has
        // to be called there.
        liveData.setValue(parsedResponse);
    }
}
