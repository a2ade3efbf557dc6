/*
 * Exposes four results for the account screen, namely QR code, shortcut, card and game data, as
 * LiveData fields that the shared AccountRepository fills. Each fetch method builds a
 * NetworkClient from the caller, which must be an Activity or the cast throws. It starts its call
 * with the repository as the handler and a request code that tells the responses apart. It then
 * points the matching repository result field at this model's LiveData.
 */
package com.bribemex.ui.account

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.AccountShortCutResponse
import com.bribemex.data.model.CreateQRCodeResponse
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.GetGameResponse
import com.bribemex.data.network.NetworkClient
import javax.inject.Inject
import retrofit2.Call

class AccountViewModel @Inject constructor(
) : AnalyticsTracker() {
    /**
     * One repository serves all four calls and keeps a separate result field for each request
     * code.
     */
    val repository: AccountRepository = AccountRepository()

    @JvmField
    val cardResponse = MutableLiveData<GetCardResponse>()

    @JvmField
    val qrCodeResponse = MutableLiveData<CreateQRCodeResponse>()

    @JvmField
    val accountShortCutResponse = MutableLiveData<AccountShortCutResponse>()

    @JvmField
    val gameResponse = MutableLiveData<GetGameResponse>()

    fun generateQRCode(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val call: Call<Any>? = client.initRetrofitClient().createQRCode()
        client.performCall(call!!, repository.qrCodeRequestCode, repository)
        repository.qrCodeResult = qrCodeResponse
    }

    fun fetchAccountShortCut(context: Context) {
        val client = NetworkClient(context as Activity, false)
        // Shortcut and game data come from the client set up by initCMSRetrofitClient; QR code and
        // card data come from initRetrofitClient.
        val accountShortCut: Call<Any>? = client.initCMSRetrofitClient().getAccountShortCut()
        client.performCall(accountShortCut!!, repository.shortCutRequestCode, repository)
        repository.shortCutResult = accountShortCutResponse
    }

    fun fetchCard(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val card: Call<Any>? = client.initRetrofitClient().getCard("")
        client.performCall(card!!, repository.cardRequestCode, repository)
        repository.cardResult = cardResponse
    }

    fun fetchGameData(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val gameData: Call<Any>? = client.initCMSRetrofitClient().getGameData()
        client.performCall(gameData!!, repository.gameRequestCode, repository)
        repository.gameResult = gameResponse
    }
}
