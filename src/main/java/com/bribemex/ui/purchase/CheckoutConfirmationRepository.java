/*
 * Receives network callbacks and publishes each successful response on the LiveData that matches
 * its request code: voucher detail, order creation, order retry or CRM voucher data. Callers must
 * issue requests with these same codes. Any other code is ignored, and onError does nothing, so a
 * failed request produces no LiveData update.
 */
package com.bribemex.ui.purchase;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CreateOrderRespomse;
import com.bribemex.data.model.GetCRMVoucherDataResponse;
import com.bribemex.data.model.VoucherDetailResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class CheckoutConfirmationRepository extends AnalyticsTracker implements RequestListener {
    /**
     * The codes -3 to -6 are distinct, so each one maps to exactly one branch in onSuccess.
     */
    public int voucherDetailRequestCode = -3;
    public int createOrderRequestCode = -4;
    public int createOrderRetryCode = -5;
    public int crmVoucherRequestCode = -6;
    public MutableLiveData<VoucherDetailResponse> voucherDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<CreateOrderRespomse> createOrderLiveData = new MutableLiveData<>();
    /**
     * Kept apart from createOrderLiveData so observers can tell a retry's result from the first
     * attempt's, although both carry CreateOrderRespomse.
     */
    public MutableLiveData<CreateOrderRespomse> createOrderRetryLiveData = new MutableLiveData<>();
    public MutableLiveData<GetCRMVoucherDataResponse> crmVoucherLiveData = new MutableLiveData<>();


    @Inject
    public CheckoutConfirmationRepository() {
    }

    @Override
    public final void onError(int i, String str) {
    }

    /**
     * LiveData.setValue requires the main thread, so this must be called there. The response text
     * passes through m_2.d with the class for that code before it is published.
     */
    @Override
    public final void onSuccess(int i, String str) {
        Object obj;
        MutableLiveData voucherDetailLiveData;
        if (i == this.voucherDetailRequestCode) {
            obj = (VoucherDetailResponse) m_2.d(str, VoucherDetailResponse.class, "Gson().fromJson(response\u2026tailResponse::class.java)");
            voucherDetailLiveData = this.voucherDetailLiveData;
        } else if (i == this.createOrderRequestCode) {
            obj = (CreateOrderRespomse) m_2.d(str, CreateOrderRespomse.class, "Gson().fromJson(response\u2026rderRespomse::class.java)");
            voucherDetailLiveData = this.createOrderLiveData;
        } else if (i == this.createOrderRetryCode) {
            obj = (CreateOrderRespomse) m_2.d(str, CreateOrderRespomse.class, "Gson().fromJson(response\u2026rderRespomse::class.java)");
            voucherDetailLiveData = this.createOrderRetryLiveData;
        } else if (i != this.crmVoucherRequestCode) {
            return;
        } else {
            obj = (GetCRMVoucherDataResponse) m_2.d(str, GetCRMVoucherDataResponse.class, "Gson().fromJson(response\u2026DataResponse::class.java)");
            voucherDetailLiveData = this.crmVoucherLiveData;
        }
        // A single shared setValue: each branch above picks both the object and its target
        // LiveData.
        voucherDetailLiveData.setValue(obj);
    }
}
