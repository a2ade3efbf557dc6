/*
 * Starts transaction-history requests for the activities screens and exposes each kind of result
 * as its own live data. Every load method builds a fresh network client from the passed context
 * and asks the API for a call. It hands that call to the client along with the shared repository
 * and a request code. It then points the matching repository result field at one of this view
 * model's live data fields. All loaders share the one repository, and each uses its own pair of
 * code and result field.
 */
package com.bribemex.ui.activities

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.upload2.AnalyticsTracker

import com.bribemex.data.model.CustomTransactionResponse
import com.bribemex.data.model.GiftedVoucherHistoryResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.PaymentTransactionRequest

import javax.inject.Inject

class ActivitiesViewModel @Inject constructor() : AnalyticsTracker() {

    val repository = ActivitiesRepository()

    val allTransactions = MutableLiveData<CustomTransactionResponse>()
    val carparkTransactions = MutableLiveData<CustomTransactionResponse>()

    val receiptTransactions = MutableLiveData<CustomTransactionResponse>()

    val paymentTransaction = MutableLiveData<CustomTransactionResponse>()

    val voucherTransactions = MutableLiveData<CustomTransactionResponse>()

    val giftedVoucherHistory = MutableLiveData<GiftedVoucherHistoryResponse>()

    fun loadAllTransactions(context: Context, startDate: String, endDate: String,
                            page: Int, perPage: Int) {
        // The context must be an Activity or this cast throws ClassCastException; the same holds
        // for every loader below.
        val client = NetworkClient(context as Activity, false)
        val call = client.initRetrofitClient()
            .getAllTransactions("1", "3", "5", "16", "17", "18", page, perPage, startDate, endDate)
        // When no call is produced nothing is sent, yet the live data below is still bound to the
        // repository and simply receives no value.
        if (call != null) {
            client.performCall(call, repository.transactionOneCode, repository)
        }
        // The repository posts the response into this view model's live data
        repository.transactionOneResult = allTransactions
    }

    fun loadVoucherTransactions(context: Context, startDate: String, endDate: String,
                                page: Int, perPage: Int) {
        val client = NetworkClient(context as Activity, false)
        val call = client.initRetrofitClient().getVoucherTransactions("14", page, perPage, startDate, endDate)
        if (call != null) {
            client.performCall(call, repository.transactionFourCode, repository)
        }
        repository.transactionFourResult = voucherTransactions
    }

    fun loadCarparkTransactions(context: Context, startDate: String, endDate: String, page: Int, perPage: Int) {
        val client = NetworkClient(context as Activity, false)
        // The three empty strings fill the filter slots between the dates and the paging values.
        val call = client.initRetrofitClient().getCarparkTransactions(startDate, endDate, "", "", "", page, perPage)
        if (call != null) {
            client.performCall(call, repository.transactionTwoCode, repository)
        }
        repository.transactionTwoResult = carparkTransactions
    }

    fun loadGiftedVoucherHistory(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val call = client.initRetrofitClient().getGiftedVoucherHistory()
        if (call != null) {
            client.performCall(call, repository.giftedVoucherCode, repository)
        }
        repository.giftedVoucherResult = giftedVoucherHistory
    }

    fun loadPaymentTransaction(paymentId: Int, context: Context, args: String) {
        val client = NetworkClient(context as Activity, false)
        // Unlike the other loaders this uses the order client and sends one request body built
        // from args and the payment id, with no date range or paging.
        val call = client.initOrderRetrofitClient()
            .getPaymentTransaction(PaymentTransactionRequest(args, paymentId))
        if (call != null) {
            client.performCall(call, repository.transactionSixCode, repository)
        }
        repository.transactionSixResult = paymentTransaction
    }

    fun loadReceiptTransactions(context: Context, startDate: String, endDate: String,
                                page: Int, perPage: Int) {
        val client = NetworkClient(context as Activity, false)
        val call = client.initRetrofitClient().getReceiptTransactions(startDate, endDate, page, perPage)
        if (call != null) {
            client.performCall(call, repository.transactionThreeCode, repository)
        }
        repository.transactionThreeResult = receiptTransactions
    }

}
