/*
 * Fetches a page of vouchers over the network and publishes the parsed VouchersResponse into a
 * LiveData supplied by the caller. fetchVouchers builds a NetworkClient for the calling activity
 * and requests the given tab type and page. Its anonymous listener writes into that holder and
 * forwards errors to this class. The class-level onSuccess routes by request code instead:
 * vouchersRequestId replies go to vouchersLiveData and imagesRequestId replies go to
 * imagesLiveData. Errors publish nothing.
 */
package com.bribemex.ui.useVouchers;

import android.app.Activity;
import android.content.Context;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;
import app.util3.Intrinsics;

import com.bribemex.data.model.VoucherImagesResponse;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import retrofit2.Call;

public final class UseVouchersRepository extends AnalyticsTracker implements RequestListener {

    public MutableLiveData<VoucherImagesResponse> imagesLiveData = new MutableLiveData<>();

    /**
     * The two distinct codes, -5 and -1, keep the request kinds apart in onSuccess, and a code
     * equal to neither is dropped.
     */
    public int imagesRequestId = -5;
    public MutableLiveData<VouchersResponse> vouchersLiveData = new MutableLiveData<>();

    public int vouchersRequestId = -1;

    @Inject
    public UseVouchersRepository() {
    }

    /**
     * context is cast to Activity before use, so passing a plain Context throws
     * ClassCastException.
     */
    public final void fetchVouchers(int pageNumber, Context context, MutableLiveData configResponse, String tabType,
            boolean shouldShowProgress) {
        Intrinsics.f("context", context);
        Intrinsics.f("configResponse", configResponse);
        NetworkClient callRequest = new NetworkClient((Activity) context, shouldShowProgress);
        // Only tabType and pageNumber change between calls; the other two arguments are constants.
        Call<Object> call = callRequest.initRetrofitClient().getAllVouchers("1", tabType, pageNumber, 10);
        Intrinsics.c(call);
        // The call is tagged with vouchersRequestId, but its replies reach this anonymous listener
        // rather than the class-level onSuccess.
        callRequest.performCall(call, vouchersRequestId, new RequestListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                Intrinsics.f("response", response);
                Object fromJson = m_2.d(response, VouchersResponse.class,
                        "Gson().fromJson(response\u2026hersResponse::class.java)");
                // Written to the caller's holder; LiveData.setValue requires this callback to run
                // on the main thread.
                configResponse.setValue((VouchersResponse) fromJson);
            }

            @Override
            public void onError(int requestCode, String message) {
                // Delegates to the class-level onError, which only checks the message argument.
                UseVouchersRepository.this.onError(requestCode, message);
            }
        });
        // The result of this call is delivered to the caller's holder, which also becomes the
        // current vouchersLiveData.
        vouchersLiveData = configResponse;
    }

    @Override
    public final void onSuccess(int requestCode, String response) {
        Intrinsics.f("response", response);
        if (requestCode == vouchersRequestId) {
            Object fromJson = m_2.d(response, VouchersResponse.class,
                    "Gson().fromJson(response\u2026hersResponse::class.java)");
            // Goes to whichever holder the most recent fetchVouchers call assigned, or to the
            // initial one if there was none.
            vouchersLiveData.setValue((VouchersResponse) fromJson);
        } else if (requestCode == imagesRequestId) {
            Object fromJson2 = m_2.d(response, VoucherImagesResponse.class,
                    "Gson().fromJson(response\u2026agesResponse::class.java)");
            imagesLiveData.setValue((VoucherImagesResponse) fromJson2);
        }
    }

    @Override
    public final void onError(int requestCode, String message) {
        Intrinsics.f("message", message);
    }
}
