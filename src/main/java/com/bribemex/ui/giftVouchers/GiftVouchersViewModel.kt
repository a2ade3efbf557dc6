/*
 * Holds the repositories and LiveData that the gift voucher screens observe. Each load method
 * builds a NetworkClient for the calling activity, creates a Retrofit call, and passes it to
 * performCall together with the repository's request object. It then assigns its own LiveData to
 * the matching repository field, so the result is delivered where the screen observes it. The
 * context passed in must be an Activity, or the cast throws.
 */
package com.bribemex.ui.giftVouchers

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.GiftDesignResponse
import com.bribemex.data.model.GiftVoucherResponse
import com.bribemex.data.model.RedeemGiftVoucherResponse
import com.bribemex.data.model.VoucherImagesResponse
import com.bribemex.data.model.VouchersResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.ui.catalogueDetails.CatalogueDetailsRepository
import javax.inject.Inject

class GiftVouchersViewModel @Inject constructor(

) : AnalyticsTracker() {
    val repository = GiftVouchersRepository()
    val catalogueRepository = CatalogueDetailsRepository()
    val vouchersLiveData = MutableLiveData<VouchersResponse>()
    val opacityLiveData = MutableLiveData<VouchersResponse>()
    val voucherImagesLiveData = MutableLiveData<VoucherImagesResponse>()
    val crmVoucherDataLiveData = MutableLiveData<GetCRMVoucherDataResponse>()
    val giftDesignLiveData = MutableLiveData<GiftDesignResponse>()
    /**
     * These are vars, but the details screen reads redeemGiftVoucherLiveData and assigns that same
     * object to the repository, so it is observed and filled as one instance.
     */
    var giftVoucherLiveData = MutableLiveData<GiftVoucherResponse>()
    var redeemVoucherLiveData = MutableLiveData<RedeemGiftVoucherResponse>()
    var redeemGiftVoucherLiveData = MutableLiveData<RedeemGiftVoucherResponse>()

    /**
     * areaId is the only argument the caller can change, and the other three are fixed. The !!
     * throws if initRetrofitClient returns no call.
     */
    fun loadVouchers(areaId: Int, context: Context) {
        val client = NetworkClient(context as Activity, false)
        val allVouchers = client.initRetrofitClient().getAllVouchers("1", "", areaId, 10)
        client.performCall(allVouchers!!, repository.requestVouchers, repository)
        repository.vouchersLiveData = vouchersLiveData
    }

    /**
     * Uses the CMS Retrofit client rather than the main one, and like loadVouchers throws if no
     * call is returned.
     */
    fun loadGiftDesign(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val giftDesign = client.initCMSRetrofitClient().getGiftDesign()
        client.performCall(giftDesign!!, repository.requestGiftDesign, repository)
        repository.giftDesignLiveData = giftDesignLiveData
    }


}
