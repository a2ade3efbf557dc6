/*
 * Requests a page of catalogue entries from the CMS service, with sort, search, campaign group,
 * type and mall filters. The call is handed to a NetworkClient with a repository as its handler.
 * The LiveData that observers watch is attached to that repository on each fetch.
 */
package com.bribemex.ui.catalogue

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.upload2.AnalyticsTracker

import com.bribemex.data.model.request.MyFavouritesListResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.GetCatalogueListRequest

import java.util.ArrayList

import javax.inject.Inject

class CatalogueListViewModel @Inject constructor() : AnalyticsTracker() {

    private val repository = CatalogueListRepository()
    @JvmField
    val catalogueListResponse = MutableLiveData<MyFavouritesListResponse>()

    fun fetchCatalogueList(
        context: Context,
        page: Int,
        sort_by: String,
        search_value: String,
        campaign_group_slug: String,
        filter_by_type: ArrayList<String>,
        malls: ArrayList<Int>
    )
    {
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException.
        val client = NetworkClient(context as Activity, false)
        val catalogueList = client.initCMSRetrofitClient()
            .getCatalogueList(GetCatalogueListRequest(page, sort_by, search_value, campaign_group_slug, filter_by_type, malls))
        // A null call object means no request is made, but the LiveData is still attached to the
        // repository below.
        if (catalogueList != null) {
            client.performCall(catalogueList, repository.requestCode, repository)
        }
        repository.favourites = catalogueListResponse
    }
}
