/*
 * Turns network responses into typed LiveData values. A caller starts a request through
 * NetworkClient, passing one of the request codes below and this object as listener. onSuccess
 * then matches the code, parses the body with Gson into that request's response type and sets it
 * on the matching result field. Callers replace a result field with their own MutableLiveData so
 * the parsed value reaches the LiveData they observe. fetchCrmVoucherData runs this whole sequence
 * for the CRM voucher request.
 */
package com.bribemex.ui.catalogueDetails

import app.upload2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.bribemex.data.model.CatalogueDetailsResponse
import com.bribemex.data.model.FavouriteResponse
import com.bribemex.data.model.GetCRMVoucherDataRequest
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.model.VoucherDetailResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.network.RequestListener
import javax.inject.Inject

class CatalogueDetailsRepository
@Inject constructor() : AnalyticsTracker(), RequestListener {

    // context must be an Activity; any other Context makes the cast below throw
    // ClassCastException.
    fun fetchCrmVoucherData(
        context: Context, voucherTypeCodes: List<String>,
        getCatalogueDetails: MutableLiveData<GetCRMVoucherDataResponse>
    ) {
        NetworkClient(
            context as Activity,
            false
        ).apply {
            initCMSRetrofitClient().getCRMVoucherData(
                GetCRMVoucherDataRequest(
                    "MobileAppPurchase",
                    999,
                    2,
                    "true",
                    voucherTypeCodes
                )
            )?.let {
                // The call is performed only when the Retrofit builder returns a non-null call;
                // otherwise no request is made, but the result field is still swapped below.
                performCall(it, crmVoucherDataCode, this@CatalogueDetailsRepository)
            }

            // After this, onSuccess for crmVoucherDataCode posts into the caller's LiveData
            // instead of the object this field held before.
            this@CatalogueDetailsRepository.crmVoucherDataResult = getCatalogueDetails
        }
    }

    // The five codes are distinct, so each response picks exactly one branch in onSuccess; if two
    // codes were made equal, the first matching branch in the when would take both.
    var catalogueDetailsCode = -1
    var favouriteCode = -2
    private var voucherDetailCode = -3
    private var crmVoucherDataCode = -4
    var purchasableVoucherDataCode = -5

    var catalogueDetailsResult = MutableLiveData<CatalogueDetailsResponse>()
    var voucherDetailResult = MutableLiveData<VoucherDetailResponse>()
    var favouriteResult = MutableLiveData<FavouriteResponse>()
    var crmVoucherDataResult = MutableLiveData<GetCRMVoucherDataResponse>()
    var purchasableVoucherDataResult = MutableLiveData<GetCRMVoucherDataResponse>()

    // Only catalogueDetailsCode is handled, and its error body is parsed as a
    // CatalogueDetailsResponse; errors for every other code post nothing.
    override fun onError(requestCode: Int, message: String) {
        when (requestCode) {

            catalogueDetailsCode -> {
                catalogueDetailsResult.setValue(Gson().fromJson(message, CatalogueDetailsResponse::class.java))
            }

        }
    }

    // setValue is LiveData's main-thread setter, so this callback must be delivered on the main
    // thread.
    override fun onSuccess(requestCode: Int, response: String) {

        when (requestCode) {

            catalogueDetailsCode -> {
                catalogueDetailsResult.setValue(Gson().fromJson(response, CatalogueDetailsResponse::class.java))
            }

            favouriteCode -> {
                favouriteResult.setValue(Gson().fromJson(response, FavouriteResponse::class.java))
            }

            voucherDetailCode -> {
                voucherDetailResult.setValue(Gson().fromJson(response, VoucherDetailResponse::class.java))
            }

            crmVoucherDataCode -> {
                crmVoucherDataResult.setValue(Gson().fromJson(response, GetCRMVoucherDataResponse::class.java))
            }

            // Purchasable voucher data is parsed into the same GetCRMVoucherDataResponse type as
            // the CRM voucher data.
            purchasableVoucherDataCode -> {
                purchasableVoucherDataResult.setValue(Gson().fromJson(response, GetCRMVoucherDataResponse::class.java))
            }
        }
    }


}
