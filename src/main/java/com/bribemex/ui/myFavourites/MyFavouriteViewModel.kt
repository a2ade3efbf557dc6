/*
 * Requests a page of favourites from the CMS client with the given sort, type and mall filters,
 * exposing the repository's result through favouritesResponse.
 */
package com.bribemex.ui.myFavourites

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bribemex.data.model.request.MyFavouritesListResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.GetFavouriteListRequest
import javax.inject.Inject
import app.upload2.AnalyticsTracker

class MyFavouriteViewModel @Inject constructor() : AnalyticsTracker() {
    private val repository = MyFavouriteRepository()
    @JvmField
    val favouritesResponse = MutableLiveData<MyFavouritesListResponse>()

    /**
     * Both lists must be non-null, since !! throws on null, and context must be an Activity, or
     * the cast throws ClassCastException.
     */
    fun fetchFavourites(context: Context, page: Int, sort_order: String, filterType: ArrayList<String>?, mall: ArrayList<String>?) {
        val typeList = filterType!!
        val mallList = mall!!
        // The repository handles the call result and publishes it to favouritesResponse
        val client = NetworkClient(context as Activity, false)
        val call = client.initCMSRetrofitClient()
            .getFavourites(GetFavouriteListRequest(page, sort_order, typeList, mallList))
        // When the client returns no call, no request is made, yet the LiveData wiring below still
        // runs.
        if (call != null) {
            client.performCall(call, repository.requestId, repository)
        }
        // Points the repository at this LiveData again on each call, so observers of
        // favouritesResponse get the repository's published result.
        repository.responseLiveData = favouritesResponse
    }
}
