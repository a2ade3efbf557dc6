/*
 * Turns transaction and gifted-voucher request callbacks into LiveData updates. onError and
 * onSuccess use the same branch order, pass the body and the class for the matching code to m_2.d,
 * and publish the result into the same holder. Observers of one holder therefore receive both
 * error and success bodies. Codes matching no field are ignored. setValue is used, so both
 * callbacks must run on the main thread.
 */
package com.bribemex.ui.activities;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CustomTransactionResponse;
import com.bribemex.data.model.GiftedVoucherHistoryResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

/**
 * Repository that publishes parsed request responses
 */
public final class ActivitiesRepository extends AnalyticsTracker implements RequestListener {

    /**
     * Integers indicating different requests
     */
    public int transactionOneCode = 1;
    public MutableLiveData<CustomTransactionResponse> transactionOneResult;

    /**
     * The six codes 1 to 6 are distinct, so each callback reaches one holder; if a field is
     * reassigned to another code's value, the branch tested earlier wins. For example, a
     * transactionFourCode of 1 would be handled as transaction one.
     */
    public int transactionFourCode = 4;
    public MutableLiveData<CustomTransactionResponse> transactionFourResult;

    public int transactionTwoCode = 2;
    public MutableLiveData<CustomTransactionResponse> transactionTwoResult;

    public int transactionThreeCode = 3;
    public MutableLiveData<CustomTransactionResponse> transactionThreeResult;

    /**
     * The only code whose body is read as GiftedVoucherHistoryResponse; the other five use
     * CustomTransactionResponse.
     */
    public int giftedVoucherCode = 5;
    public MutableLiveData<GiftedVoucherHistoryResponse> giftedVoucherResult;

    public int transactionSixCode = 6;
    public MutableLiveData<CustomTransactionResponse> transactionSixResult;

    /**
     * Holders are created once here, so observers can attach before any callback and keep the same
     * instances afterwards.
     */
    @Inject
    public ActivitiesRepository() {
        transactionOneResult = new MutableLiveData();
        transactionFourResult = new MutableLiveData();
        transactionTwoResult = new MutableLiveData();
        transactionThreeResult = new MutableLiveData();
        transactionSixResult = new MutableLiveData();
        giftedVoucherResult = new MutableLiveData();
    }

    /**
     * Error bodies are read into the same response types as success bodies and published into the
     * same holders.
     */
    @Override
    public void onError(int i, String message) {
        MutableLiveData target;
        Object object;
        if (i == this.transactionOneCode) {
            object = (CustomTransactionResponse) m_2.d(message, CustomTransactionResponse.class, "Gson().fromJson(message,\u2026tionResponse::class.java)");
            target = this.transactionOneResult;
        } else if (i == this.transactionFourCode) {
            object = m_2.d(message, CustomTransactionResponse.class, "Gson().fromJson(message,\u2026tionResponse::class.java)");
            target = this.transactionFourResult;
        } else if (i == this.giftedVoucherCode) {
            object = (GiftedVoucherHistoryResponse) m_2.d(message, GiftedVoucherHistoryResponse.class, "Gson().fromJson(message,\u2026toryResponse::class.java)");
            target = this.giftedVoucherResult;
        } else if (i == this.transactionTwoCode) {
            object = m_2.d(message, CustomTransactionResponse.class, "Gson().fromJson(message,\u2026tionResponse::class.java)");
            target = this.transactionTwoResult;
        } else if (i == this.transactionThreeCode) {
            object = m_2.d(message, CustomTransactionResponse.class, "Gson().fromJson(message,\u2026tionResponse::class.java)");
            target = this.transactionThreeResult;
        } else {
            // An unknown code returns before setValue, so no holder changes.
            if (i != this.transactionSixCode) return;
            object = m_2.d(message, CustomTransactionResponse.class, "Gson().fromJson(message,\u2026tionResponse::class.java)");
            target = this.transactionSixResult;
        }
        target.setValue(object);
    }

    /**
     * Mirrors onError branch for branch, so a code's success and error bodies always reach the
     * same holder.
     */
    @Override
    public void onSuccess(int i, String response) {
        MutableLiveData target;
        Object object;
        if (i == this.transactionOneCode) {
            object = m_2.d(response, CustomTransactionResponse.class, "Gson().fromJson(response\u2026tionResponse::class.java)");
            target = this.transactionOneResult;
        } else if (i == this.transactionFourCode) {
            object = m_2.d(response, CustomTransactionResponse.class, "Gson().fromJson(response\u2026tionResponse::class.java)");
            target = this.transactionFourResult;
        } else if (i == this.giftedVoucherCode) {
            object = m_2.d(response, GiftedVoucherHistoryResponse.class, "Gson().fromJson(response\u2026toryResponse::class.java)");
            target = this.giftedVoucherResult;
        } else if (i == this.transactionTwoCode) {
            object = m_2.d(response, CustomTransactionResponse.class, "Gson().fromJson(response\u2026tionResponse::class.java)");
            target = this.transactionTwoResult;
        } else if (i == this.transactionThreeCode) {
            object = m_2.d(response, CustomTransactionResponse.class, "Gson().fromJson(response\u2026tionResponse::class.java)");
            target = this.transactionThreeResult;
        } else {
            if (i != this.transactionSixCode) return;
            object = m_2.d(response, CustomTransactionResponse.class, "Gson().fromJson(response\u2026tionResponse::class.java)");
            target = this.transactionSixResult;
        }
        // Replaces the holder's previous value, so observers see only the latest response for each
        // code.
        target.setValue(object);
    }
}
