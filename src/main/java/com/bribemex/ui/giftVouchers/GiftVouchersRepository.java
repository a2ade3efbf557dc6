/*
 * Turns raw network response strings into typed gift-voucher models and publishes each one to the
 * LiveData matching its request id. The network layer calls back through RequestListener:
 * onSuccess compares the request id with the six id fields in order from 1 to 6, parses the body
 * into that request's response type and sets it on the paired LiveData, while onError publishes
 * nothing. Each LiveData keeps only the latest parsed value, and setValue must run on the main
 * thread, so these callbacks have to arrive there.
 */
package com.bribemex.ui.giftVouchers;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.GiftDesignResponse;
import com.bribemex.data.model.GiftVoucherResponse;
import com.bribemex.data.model.RedeemGiftVoucherResponse;
import com.bribemex.data.model.VoucherImagesResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import app.util3.Intrinsics;

/**
 * Parses the responses of the gift voucher requests and publishes them to the matching LiveData
 */
public final class GiftVouchersRepository extends AnalyticsTracker implements RequestListener {

    /**
     * Request ids, one per call type; a request must be issued with the id whose branch in
     * onSuccess parses its body, and because these are mutable ints checked in order, the first
     * field equal to the id wins.
     */
    public int requestVouchers = 1;
    public int requestVoucherImages = 2;
    public int requestGiftDesign = 3;
    public int requestGiftVoucher = 4;
    public int requestRedeemGiftVoucher = 5;
    public int requestRedeemGiftVoucherSecond = 6;

    /**
     * One stream per request id; each successful response replaces the previous value and
     * observers get only the newest.
     */
    public MutableLiveData<VouchersResponse> vouchersLiveData = new MutableLiveData<>();
    public MutableLiveData<VoucherImagesResponse> voucherImagesLiveData = new MutableLiveData<>();
    public MutableLiveData<GiftDesignResponse> giftDesignLiveData = new MutableLiveData<>();
    public MutableLiveData<GiftVoucherResponse> giftVoucherLiveData = new MutableLiveData<>();
    public MutableLiveData<RedeemGiftVoucherResponse> redeemGiftVoucherLiveData = new MutableLiveData<>();
    /**
     * Same response type as redeemGiftVoucherLiveData, but fed only by
     * requestRedeemGiftVoucherSecond (6), so observers of the two redeem calls stay separate.
     */
    public MutableLiveData<RedeemGiftVoucherResponse> redeemGiftVoucherSecondLiveData = new MutableLiveData<>();

    /**
     * Routes by id: for example, requestId 2 parses the body as VoucherImagesResponse and sets
     * voucherImagesLiveData, and an id matching no field publishes nothing.
     */
    @Override
    public final void onSuccess(int requestId, String response) {
        Intrinsics.f("response", response);
        if (requestId == requestVouchers) {
            VouchersResponse vouchersResponse = (VouchersResponse) m_2.d(response, VouchersResponse.class, "Gson().fromJson(response…hersResponse::class.java)");
            vouchersLiveData.setValue(vouchersResponse);
        } else if (requestId == requestVoucherImages) {
            VoucherImagesResponse voucherImagesResponse = (VoucherImagesResponse) m_2.d(response, VoucherImagesResponse.class, "Gson().fromJson(response…agesResponse::class.java)");
            voucherImagesLiveData.setValue(voucherImagesResponse);
        } else if (requestId == requestGiftDesign) {
            GiftDesignResponse giftDesignResponse = (GiftDesignResponse) m_2.d(response, GiftDesignResponse.class, "Gson().fromJson(response…signResponse::class.java)");
            giftDesignLiveData.setValue(giftDesignResponse);
        } else if (requestId == requestGiftVoucher) {
            GiftVoucherResponse giftVoucherResponse = (GiftVoucherResponse) m_2.d(response, GiftVoucherResponse.class, "Gson().fromJson(response…cherResponse::class.java)");
            giftVoucherLiveData.setValue(giftVoucherResponse);
        } else if (requestId == requestRedeemGiftVoucher) {
            RedeemGiftVoucherResponse redeemGiftVoucherResponse = (RedeemGiftVoucherResponse) m_2.d(response, RedeemGiftVoucherResponse.class, "Gson().fromJson(response…cherResponse::class.java)");
            redeemGiftVoucherLiveData.setValue(redeemGiftVoucherResponse);
        } else if (requestId == requestRedeemGiftVoucherSecond) {
            RedeemGiftVoucherResponse redeemGiftVoucherResponse = (RedeemGiftVoucherResponse) m_2.d(response, RedeemGiftVoucherResponse.class, "Gson().fromJson(response…cherResponse::class.java)");
            redeemGiftVoucherSecondLiveData.setValue(redeemGiftVoucherResponse);
        }
    }

    /**
     * Failures leave every LiveData untouched, so observers keep their last value and receive no
     * error event.
     */
    @Override
    public final void onError(int requestId, String message) {
        Intrinsics.f("message", message);
    }

    /**
     * Lets the javax.inject injector create the repository; every field is initialised at its
     * declaration, so the constructor needs no arguments.
     */
    @Inject
    public GiftVouchersRepository() {
    }

}
