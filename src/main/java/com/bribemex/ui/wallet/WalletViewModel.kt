/*
 * Starts the card, game and IU requests for the wallet screen and hands each result holder to a
 * shared repository. Each fetch builds a NetworkClient from the Activity context and passes the
 * call to performCall, tagged with the repository's request code for that call and with the
 * repository as the receiver. It then points the repository's matching field at this model's
 * LiveData, which observers can watch.
 */
package com.bribemex.ui.wallet

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.bribemex.data.model.CarparkEnquiryResponse
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.GetGameInfoResponse
import com.bribemex.data.model.GetGameResponse
import com.bribemex.data.model.GetIUResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient

import javax.inject.Inject

import app.upload2.AnalyticsTracker

class WalletViewModel @Inject constructor() :
    AnalyticsTracker() {
    /**
     * One repository instance is shared by every fetch. It is both the receiver of each
     * performCall and the holder of the LiveData links set after each call.
     */
    @JvmField val repository = WalletRepository()
    @JvmField
    val vouchersResponse: MutableLiveData<VouchersResponse> = MutableLiveData()
    @JvmField
    val cardResponse: MutableLiveData<GetCardResponse> = MutableLiveData()
    @JvmField
    val carparkEnquiryResponse: MutableLiveData<CarparkEnquiryResponse> = MutableLiveData()
    @JvmField
    val iuResponse: MutableLiveData<GetIUResponse> = MutableLiveData()
    @JvmField
    val gameInfoResponse: MutableLiveData<GetGameInfoResponse> = MutableLiveData()
    @JvmField
    val gameResponse: MutableLiveData<GetGameResponse> = MutableLiveData()
    @JvmField
    val crmVoucherDataResponse: MutableLiveData<GetCRMVoucherDataResponse> = MutableLiveData()

    /**
     * Fetch Card information
     * @param context : app context
     */
    fun fetchCard(context: Context) {
        // The context must really be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val client = NetworkClient(context as Activity, false)
        val call = client.initRetrofitClient().getCard("")
        if (call != null) {
            client.performCall(call, repository.cardRequestCode, repository)
        }
        // This runs whether or not a call was made, so the LiveData is linked even when getCard
        // returned null and no request started.
        repository.cardResponse = cardResponse
    }

    /**
     * Fetch Game information
     * @param context : app context
     */
    fun fetchGame(context: Context?) {
        // Unlike the other fetches, this cast is nullable, so a null context passes through as a
        // null Activity. A non-Activity context still throws.
        val client = NetworkClient(context as Activity?, false)
        val call = client.initCMSRetrofitClient().getGameData()
        if (call != null) {
            client.performCall(call, repository.gameRequestCode, repository)
        }
        repository.gameResponse = gameResponse
    }

    /**
     * Fetch Active IU
     * @param context : app context
     * */
    fun fetchIu(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val call = client.initRetrofitClient().getIU()
        if (call != null) {
            client.performCall(call, repository.iuRequestCode, repository)
        }
        repository.iuResponse = iuResponse
    }
}
