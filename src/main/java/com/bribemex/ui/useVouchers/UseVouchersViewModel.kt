package com.bribemex.ui.useVouchers

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.upload2.AnalyticsTracker

import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.VoucherImagesResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.VoucherImagesRequest
import com.bribemex.ui.catalogueDetails.CatalogueDetailsRepository

import javax.inject.Inject

import retrofit2.Call

class UseVouchersViewModel @Inject constructor() : AnalyticsTracker() {

    private val useVouchersRepository : UseVouchersRepository = UseVouchersRepository()
    private val catalogueDetailsRepository = CatalogueDetailsRepository()

    @JvmField
    val cashVouchers : MutableLiveData<VouchersResponse> = MutableLiveData()
    @JvmField
    val dealsAndRewardsVouchers : MutableLiveData<VouchersResponse> = MutableLiveData()
    @JvmField
    val voucherImages : MutableLiveData<VoucherImagesResponse> = MutableLiveData()
    val CRMVoucherData : MutableLiveData<GetCRMVoucherDataResponse> = MutableLiveData()
    @JvmField val crmVoucherData : MutableLiveData<GetCRMVoucherDataResponse> = CRMVoucherData

    /** The voucher products (CRM voucher data) are fetched by the catalogue repository. */
    val repository : CatalogueDetailsRepository get() = catalogueDetailsRepository
    val voucherProductsResponse : MutableLiveData<GetCRMVoucherDataResponse> get() = CRMVoucherData

    fun loadDealsAndRewards(customerId: Int, context: UseVouchersActivity){
        // Deals and rewards share one request and one LiveData, filtered by the comma-separated
        // type list; this load is never treated as a swipe refresh.
        useVouchersRepository.fetchVouchers(customerId, context, dealsAndRewardsVouchers, "Deals,Rewards",false)
    }

    fun loadCashVouchers(customerId: Int, context: Context, fromSwipe: Boolean){
        useVouchersRepository.fetchVouchers(customerId, context, cashVouchers,"Cash", fromSwipe)
    }

    fun loadVoucherImages(context: Context, voucherTypeCodes : ArrayList<String>){
        // The repository acts as the call's callback and delivers the result into voucherImages
        val client = NetworkClient(context as Activity, false)
        // The cast above needs an Activity context or it throws ClassCastException; the !! throws
        // if no call is returned.
        val call : Call<Any> = client.initCMSRetrofitClient()
            .getVoucherImages(VoucherImagesRequest(voucherTypeCodes))!!
        // The request id goes with the call so the repository, acting as a shared callback, can
        // tell this response apart from others.
        client.performCall(call, useVouchersRepository.imagesRequestId, useVouchersRepository)
        useVouchersRepository.imagesLiveData = voucherImages
    }

    /** UseVouchersActivity.onCreate: the first page of cash vouchers. */
    fun loadVouchers(customerId: Int, context: Context, fromSwipe: Boolean) {
        loadCashVouchers(customerId, context, fromSwipe)
    }
    /** The cash vouchers tab's load under the name VoucherTabListener and VouchersCallback call. */
    fun fetchVouchers(customerId: Int, context: Context, fromSwipe: Boolean) =
        loadCashVouchers(customerId, context, fromSwipe)

    /** The deals and rewards tab's load under the name VoucherTabListener and VouchersCallback call. */
    fun fetchActiveDeals(customerId: Int, context: UseVouchersActivity) = loadDealsAndRewards(customerId, context)

    /** The voucher images load under the name app.vouchers.VouchersCallback calls. */
    fun syncVouchers(context: Context, voucherTypeCodes: ArrayList<String>) = loadVoucherImages(context, voucherTypeCodes)
}
