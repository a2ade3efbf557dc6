/*
 * Parses voucher network responses with Gson and publishes each on its own live data. The target
 * is chosen by the request id the network layer hands back to onSuccess.
 */
package com.bribemex.ui.vouchers;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.GetCRMVoucherDataResponse;
import com.bribemex.data.model.GiftVoucherResponse;
import com.bribemex.data.model.VoucherImagesResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class VouchersRepository extends AnalyticsTracker implements RequestListener {
    /**
     * Request ids for the four voucher calls; onSuccess compares against them in order, so they
     * must differ or the earlier branch would take both responses.
     */
    public int vouchersRequestCode = 1;
    public int giftVoucherRequestCode = 2;
    public int voucherImagesRequestCode = 3;
    public int crmVoucherRequestCode = 4;

    /**
     * Each live data holds only the latest parsed response of its type.
     */
    public MutableLiveData<VouchersResponse> vouchersResponse = new MutableLiveData<>();
    public MutableLiveData<GiftVoucherResponse> giftVoucherResponse = new MutableLiveData<>();
    public MutableLiveData<GetCRMVoucherDataResponse> crmVoucherResponse = new MutableLiveData<>();
    public MutableLiveData<VoucherImagesResponse> voucherImagesResponse = new MutableLiveData<>();

    @Inject
    public VouchersRepository() {}

    @Override
    public final void onSuccess(int requestId, String response) {
        // An id matching none of the four codes falls through every branch and publishes nothing;
        // e.g. id 5 is ignored.
        if (requestId == vouchersRequestCode) {
            vouchersResponse.setValue(new Gson().fromJson(response, VouchersResponse.class));
        } else if (requestId == giftVoucherRequestCode) {
            giftVoucherResponse.setValue(new Gson().fromJson(response, GiftVoucherResponse.class));
        } else if (requestId == crmVoucherRequestCode) {
            crmVoucherResponse.setValue(new Gson().fromJson(response, GetCRMVoucherDataResponse.class));
        } else if (requestId == voucherImagesRequestCode) {
            voucherImagesResponse.setValue(new Gson().fromJson(response, VoucherImagesResponse.class));
        }
    }

    @Override
    public final void onError(int requestId, String message) {}
}
