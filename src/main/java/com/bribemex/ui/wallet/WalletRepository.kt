/*
 * Hands wallet responses to the matching live data. onSuccess parses the body with a new Gson and
 * compares the request code with each code field in turn, so the first match wins. postValue lets
 * the response arrive on any thread; observers see it later on the main thread. The codes and live
 * data are public vars, and onSuccess uses whatever values they hold when a response arrives.
 */
package com.bribemex.ui.wallet

import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.CarparkEnquiryResponse
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.GetGameInfoResponse
import com.bribemex.data.model.GetGameResponse
import com.bribemex.data.model.GetIUResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.RequestListener
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Receives every wallet request (card, IU, game data, lucky-dip info, parking balance, vouchers,
 * CRM voucher data). Each has its own code; onSuccess parses the body by that code and posts it
 * into the live data that the caller handed over. Failures post nothing.
 */
class WalletRepository @Inject constructor() : AnalyticsTracker(), RequestListener {
    /**
     * The seven codes run from -1 to -7 and must stay distinct. If two were equal, the later
     * branch in onSuccess would never get a value. An unknown code is ignored.
     */
    @JvmField var cardRequestCode = -1
    @JvmField var iuRequestCode = -2
    @JvmField var gameRequestCode = -3
    @JvmField var gameInfoRequest = -4
    @JvmField var carparkPointsRequest = -5
    @JvmField var vouchersRequest = -6
    @JvmField var crmVoucherDataTag = -7

    /**
     * A caller may swap in its own live data. The response goes to the object the field holds at
     * that moment.
     */
    @JvmField var cardResponse = MutableLiveData<GetCardResponse>()
    @JvmField var iuResponse = MutableLiveData<GetIUResponse>()
    @JvmField var gameResponse = MutableLiveData<GetGameResponse>()
    @JvmField var gameInfoResponse = MutableLiveData<GetGameInfoResponse>()
    @JvmField var carparkEnquiryResponse = MutableLiveData<CarparkEnquiryResponse>()
    @JvmField var vouchersResponse = MutableLiveData<VouchersResponse>()
    @JvmField var crmVoucherDataLiveData = MutableLiveData<GetCRMVoucherDataResponse>()

    override fun onSuccess(requestCode: Int, response: String) {
        // A body Gson can't parse throws out of onSuccess, and nothing is posted.
        val gson = Gson()
        when (requestCode) {
            cardRequestCode -> cardResponse.postValue(gson.fromJson(response, GetCardResponse::class.java))
            iuRequestCode -> iuResponse.postValue(gson.fromJson(response, GetIUResponse::class.java))
            gameRequestCode -> gameResponse.postValue(gson.fromJson(response, GetGameResponse::class.java))
            gameInfoRequest -> gameInfoResponse.postValue(gson.fromJson(response, GetGameInfoResponse::class.java))
            carparkPointsRequest -> carparkEnquiryResponse.postValue(gson.fromJson(response, CarparkEnquiryResponse::class.java))
            vouchersRequest -> vouchersResponse.postValue(gson.fromJson(response, VouchersResponse::class.java))
            crmVoucherDataTag -> crmVoucherDataLiveData.postValue(gson.fromJson(response, GetCRMVoucherDataResponse::class.java))
        }
    }

    override fun onError(requestCode: Int, message: String) {
    }
}
