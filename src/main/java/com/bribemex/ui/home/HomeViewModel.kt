/*
 * Starts each home-screen request through NetworkClient and gives HomeRepository the LiveData that
 * belongs to it; HomeFragment observes those LiveData. Every fetch builds a new NetworkClient from
 * the caller's context, which must be an Activity. It then takes a call from the CMS or the main
 * Retrofit client and passes it to performCall with the repository's code for that request. In
 * each method the repository field is assigned after performCall is issued.
 */
package com.bribemex.ui.home

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.GetGameResponse
import com.bribemex.data.model.GetIUResponse
import com.bribemex.data.model.HomeCommonData
import com.bribemex.data.model.HomeListResponse
import com.bribemex.data.model.NotificationListResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.NotificationsRequest
import com.bribemex.data.request.PageRequest
import javax.inject.Inject

class HomeViewModel @Inject constructor() : AnalyticsTracker() {
    /**
     * One repository per view model. HomeFragment also attaches gameLiveData to it when it starts
     * the game request itself.
     */
    val repository = HomeRepository()

    val homeListLiveData = MutableLiveData<HomeListResponse?>()
    val commonDataLiveData = MutableLiveData<HomeCommonData?>()
    val secondCommonDataLiveData = MutableLiveData<HomeCommonData?>()
    val cardLiveData = MutableLiveData<GetCardResponse?>()
    val iuLiveData = MutableLiveData<GetIUResponse?>()
    val notificationsLiveData = MutableLiveData<NotificationListResponse?>()
    val gameLiveData = MutableLiveData<GetGameResponse?>()

    fun fetchHomeList(context: Context, showLoader: Boolean) {
        // The cast throws ClassCastException for a context that is not an Activity, such as an
        // application context.
        val client = NetworkClient(context as Activity, showLoader)
        val homeList = client.initCMSRetrofitClient().getHomeList()
        client.performCall(homeList!!, repository.homeListCode, repository)
        repository.homeList = homeListLiveData
    }

    fun fetchCard(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val card = client.initRetrofitClient().getCard("")
        client.performCall(card!!, repository.cardCode, repository)
        repository.cardResponse = cardLiveData
    }

    fun fetchIu(context: Context) {
        val client = NetworkClient(context as Activity, false)
        val iu = client.initRetrofitClient().getIU()
        client.performCall(iu!!, repository.iuCode, repository)
        repository.iuResponse = iuLiveData
    }

    /**
     * The page number and mall ids go into PageRequest as given; an empty list is sent when no
     * mall filter has been chosen.
     */
    fun fetchCampaigns(showLoader: Boolean, context: Context, pageNum: Int, malls: ArrayList<Int>) {
        val client = NetworkClient(context as Activity, showLoader)
        val campaignList = client.initCMSRetrofitClient()
            .getCampaignList(PageRequest(pageNum, malls))
        client.performCall(campaignList!!, repository.commonDataCode, repository)
        repository.commonData = commonDataLiveData
    }

    fun fetchNotifications(
        context: Context,
        ascentisId: String?,
        appName: String,
        blastID: String,
        blastHeaderID: String,
        startDate: String?,
        endDate: String?,
        pageLimit: Int,
        pageStart: Int
    ) {
        // Always runs without a loader. Null dates and ids go into NotificationsRequest as empty
        // strings.
        val client = NetworkClient(context as Activity, false)
        val call = client.initRetrofitClient().notificationList(
            NotificationsRequest(
                ascentisId.orEmpty(),
                appName,
                blastID,
                blastHeaderID,
                startDate.orEmpty(),
                endDate.orEmpty(),
                pageLimit,
                pageStart
            )
        )
        // The !! throws NullPointerException if notificationList returns null.
        client.performCall(call!!, repository.notificationCode, repository)
        repository.notifications = notificationsLiveData
    }
}
