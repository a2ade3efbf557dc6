/*
 * Holds the LiveData objects that the catalogue details screen observes and starts the requests
 * that fill them. The favourite request and the purchasable-voucher request are built here. Each
 * is sent with the repository as listener and with the repository's request code, and then the
 * matching repository result field is pointed at this ViewModel's LiveData. The CRM voucher
 * request is handed to repository.fetchCrmVoucherData instead.
 */
package com.bribemex.ui.catalogueDetails

import app.upload2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bribemex.data.model.CatalogueDetailsResponse
import com.bribemex.data.model.FavouriteResponse
import com.bribemex.data.model.GetCRMPurchasableVoucherDataRequest
import com.bribemex.data.model.GetCRMVoucherDataResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.FavouriteRequest
import javax.inject.Inject

/**
 * crmVoucherData is fed by both getVoucherStatus and getPurchaseStatus, so its latest
 * value may come from either request.
 */
class CatalogueDetailsViewModel @Inject constructor() : AnalyticsTracker() {

    val catalogueDetails = MutableLiveData<CatalogueDetailsResponse>()
    val crmVoucherData = MutableLiveData<GetCRMVoucherDataResponse>()
    val favourite = MutableLiveData<FavouriteResponse>()
    /**
     * One repository per ViewModel; its result fields are reassigned by the methods below, so they
     * end up sharing this ViewModel's LiveData objects.
     */
    val repository = CatalogueDetailsRepository()
    /**
     * context must be an Activity, otherwise the cast throws ClassCastException.
     */
    fun setFavourite(facilityId: Int, status: Int, context: Context, ref_table_rec_slug: String) {
        NetworkClient(
            context as Activity,
            true
        ).apply {
            initCMSRetrofitClient().performFavourite(
                FavouriteRequest(
                    facilityId,
                    ref_table_rec_slug,
                    status
                )
            )?.let {
                performCall(it, repository.favouriteCode, repository)
            }
            // From here on, favouriteResult and favourite are the same object, so a
            // FavouriteResponse parsed in onSuccess appears in favourite.
            this@CatalogueDetailsViewModel.repository.favouriteResult = favourite
        }
    }


    fun getVoucherStatus(context: Context, voucherTypeCodes: ArrayList<String>) {
        this@CatalogueDetailsViewModel.repository.fetchCrmVoucherData(
            context,
            voucherTypeCodes,
            crmVoucherData
        )
    }

    fun getPurchaseStatus(context: Context, voucherTypeCodes: ArrayList<String>) {
        NetworkClient(
            context as Activity,
            false
        ).apply {
            initCMSRetrofitClient().getCRMPurchasableVoucherData(
                GetCRMPurchasableVoucherDataRequest(
                    "MobileAppPurchase",
                    999,
                    1,
                    voucherTypeCodes
                )
            )?.let {
                performCall(it, repository.purchasableVoucherDataCode, this@CatalogueDetailsViewModel.repository)
            }

            // This routes responses with purchasableVoucherDataCode into crmVoucherData, still
            // parsed as GetCRMVoucherDataResponse.
            this@CatalogueDetailsViewModel.repository.purchasableVoucherDataResult = crmVoucherData
        }
    }
}
