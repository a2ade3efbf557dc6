/*
 * Builds voucher and order-details requests with a NetworkClient and runs each through one shared
 * CheckoutConfirmationRepository under a request code. It then points that repository at the
 * LiveData fields the screen observes. Each view model creates its own repository, so result
 * targets are not shared between instances.
 */
package com.bribemex.ui.purchase

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.CreateOrderRespomse
import com.bribemex.data.model.GetCRMPurchasableVoucherDataRequest
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.OrderDetailsRequest
import javax.inject.Inject

class CheckoutConfirmationViewModel @Inject constructor() : AnalyticsTracker() {

    val repository: CheckoutConfirmationRepository = CheckoutConfirmationRepository()

    @JvmField
    val voucherLiveData = MutableLiveData<GetCRMVoucherDataResponse>()
    @JvmField
    val orderLiveData = MutableLiveData<CreateOrderRespomse>()
    val purchaseLiveData = MutableLiveData<CreateOrderRespomse>()


  fun loadCrmVouchers(context: Context?, voucherTypeCodes : ArrayList<String>) {
        // The cast needs an Activity or null; any other Context throws ClassCastException before a
        // request is built.
        val client = NetworkClient(context as Activity?, false)
        val call = client.initCMSRetrofitClient()
            .getCRMPurchasableVoucherData(GetCRMPurchasableVoucherDataRequest("MobileAppPurchase", 999, 1, voucherTypeCodes))
        // When the call is null nothing is sent, but the repository's target below is still
        // assigned.
        if (call != null) {
            client.performCall(call, repository.crmVoucherRequestCode, repository)
        }
        repository.crmVoucherLiveData = voucherLiveData
    }

    /**
     * The slug, paymentStatus and isFromWebView form the request body. The result is routed with
     * createOrderRetryCode, and its target is purchaseLiveData, not orderLiveData.
     */
    fun loadOrderDetails(paymentStatus: Int, isFromWebView: Int, context: Context, slug: String, showLoading: Boolean) {
        val client = NetworkClient(context as Activity, showLoading)
        val call = client.initOrderRetrofitClient()
            .orderDetails(OrderDetailsRequest(slug, paymentStatus, isFromWebView))
        if (call != null) {
            client.performCall(call, repository.createOrderRetryCode, repository)
        }
        repository.createOrderRetryLiveData = purchaseLiveData
    }


    /** PaymentLandingMaintenanceListener and CheckoutMaintenanceListener: once no maintenance prompt blocks, the voucher type codes go to get-crm-purchasable-voucher-data. */
    fun submitVoucherCodes(context: Context?, voucherTypeCodes: ArrayList<String>) = loadCrmVouchers(context, voucherTypeCodes)
}
