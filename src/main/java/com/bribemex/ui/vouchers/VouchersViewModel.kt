/*
 * Starts three network requests (the voucher list, CRM voucher data and voucher images) and
 * exposes their results as LiveData. Each fetch builds a NetworkClient on the given context, runs
 * the Retrofit call with one of the repository's request codes and the repository as callback, and
 * then points a repository field at the matching MutableLiveData. One VouchersRepository exists
 * per view model, so repeated fetches reuse the same result LiveData. bannerLiveData and the load
 * methods are thin views over the image fetch and the CRM fetch.
 */
package com.bribemex.ui.vouchers

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.callback.ResultDispatcher
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.GetCRMVoucherDataRequest
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.GiftVoucherResponse
import com.bribemex.data.model.VoucherImagesResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.VoucherImagesRequest
import javax.inject.Inject

class VouchersViewModel @Inject constructor() : AnalyticsTracker() {
    /**
     * Every fetch passes this single instance as the call handler and as the holder of the
     * LiveData fields.
     */
    private val repository = VouchersRepository()

    @JvmField
    val vouchersLiveData = MutableLiveData<VouchersResponse>()

    val giftVouchersLiveData = MutableLiveData<GiftVoucherResponse>()

    @JvmField
    val crmVoucherDataLiveData = MutableLiveData<GetCRMVoucherDataResponse>()

    @JvmField
    val voucherImagesLiveData = MutableLiveData<VoucherImagesResponse>()

    fun fetchVouchers(context: Context, filterStatus: String, filterType: String, page: Int, count: Int) {
        // The context must be an Activity, because the cast throws a ClassCastException otherwise.
        val networkClient = NetworkClient(context as Activity, false)
        val apiService = networkClient.initRetrofitClient()
        val call = apiService.getAllVouchers(filterStatus, filterType, page, count)
        // If the service returns no call, no request is sent, but the LiveData field below is
        // still assigned.
        call?.let {
            networkClient.performCall(it, repository.vouchersRequestCode, repository)
        }
        repository.vouchersResponse = vouchersLiveData
    }

    fun fetchCrmVoucherData(context: Context?, voucherTypeCodes: ArrayList<String>) {
        // The nullable cast lets a null context through to NetworkClient, but a non-Activity
        // context still throws.
        val networkClient = NetworkClient(context as Activity?, false)
        val apiService = networkClient.initCMSRetrofitClient()
        // Only voucherTypeCodes varies between calls; the other request arguments are fixed
        // values.
        val call = apiService.getCRMVoucherData(
            GetCRMVoucherDataRequest(
                "MobileAppPurchase", 999, 2, "true", voucherTypeCodes
            )
        )
        call?.let {
            networkClient.performCall(it, repository.crmVoucherRequestCode, repository)
        }
        repository.crmVoucherResponse = crmVoucherDataLiveData
    }

    fun fetchVoucherImages(context: Context, voucherTypeCodes: ArrayList<String>) {
        val networkClient = NetworkClient(context as Activity, false)
        val apiService = networkClient.initCMSRetrofitClient()
        // The same type codes go to the CMS client through initCMSRetrofitClient, as in the CRM
        // fetch.
        val call = apiService.getVoucherImages(VoucherImagesRequest(voucherTypeCodes))
        call?.let {
            networkClient.performCall(it, repository.voucherImagesRequestCode, repository)
        }
        // The image result feeds both resultLiveData and bannerLiveData, which read from the same
        // field.
        repository.voucherImagesResponse = voucherImagesLiveData
    }

    /** VoucherDetailActivity: the voucher images request's result (fetchVoucherImages). */
    val resultLiveData: LiveData<VoucherImagesResponse> get() = voucherImagesLiveData

    /** VoucherDetailActivity: the fetched voucher images as the detail screen's banner. */
    val bannerLiveData: LiveData<ResultDispatcher.Success> = voucherImagesLiveData.map { ResultDispatcher.Success(it.result) }

    /** VouchersCallback: the CRM data of the listed voucher types (fetchCrmVoucherData). */
    fun loadVoucherTypeFilters(context: Context, voucherTypeCodes: ArrayList<String>) =
        fetchCrmVoucherData(context, voucherTypeCodes)

    /** VouchersCallback: the images of the listed voucher types (fetchVoucherImages). */
    fun loadVoucherTypeNames(context: Context, voucherTypeCodes: ArrayList<String>) =
        fetchVoucherImages(context, voucherTypeCodes)
}
