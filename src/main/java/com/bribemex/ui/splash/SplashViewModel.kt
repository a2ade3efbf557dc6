/*
 * Starts the splash screen's network calls and exposes their results as LiveData that
 * SplashActivity observes. Each fetch builds a NetworkClient for the given activity, hands the
 * call to performCall together with a repository code and the shared SplashRepository, and then
 * points that repository's LiveData field at this view model's matching LiveData, so the
 * repository's results reach the activity's observers.
 */
package com.bribemex.ui.splash

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.CmsLoginResponse
import com.bribemex.data.model.ConfigResponse
import com.bribemex.data.model.LoginResponse
import com.bribemex.data.model.MallListResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.GetMallListRequest
import com.bribemex.ui.login.LoginRepository
import javax.inject.Inject

class SplashViewModel @Inject constructor() : AnalyticsTracker() {
    val splashRepository = SplashRepository()

    @JvmField
    val loginRepository = LoginRepository()
    /** The repository of the member flow's calls (ResponseDispatcher 21). */
    val repository get() = loginRepository
    /** The header token that the member flow fetches; ScreenCallbackDispatcher 24 routes on from it. */
    @JvmField
    val appDataResponse = MutableLiveData<CmsLoginResponse>()
    val loginResponseLiveData = MutableLiveData<LoginResponse?>()
    val cmsLoginResponseLiveData = MutableLiveData<CmsLoginResponse>()
    @JvmField
    val myProfileLiveData = MutableLiveData<MyProfileResponse?>()
    val configLiveData = MutableLiveData<ConfigResponse?>()
    @JvmField
    val mallListLiveData = MutableLiveData<MallListResponse?>()

    /**
     * Uses the plain Retrofit client rather than the CMS client; the result is routed into
     * loginResponseLiveData, which SplashLoginListener(this, 1) observes.
     */
    fun renewSession(context: SplashActivity) {
        val repository = splashRepository
        val client = NetworkClient(context, false)
        val call = client.initRetrofitClient().renewToken()
        client.performCall(call!!, repository.loginCode, repository)
        repository.loginLiveData = loginResponseLiveData
    }

    /**
     * context must be an Activity, or the cast throws a ClassCastException; results go to
     * mallListLiveData, which SplashLoginListener(this, 0) observes.
     */
    fun fetchMallList(
        context: Context, sort_order: String,
        parking_type: kotlin.collections.ArrayList<String>
    ) {
        val repository = splashRepository
        val client = NetworkClient(context as Activity, false)
        val mallListData = client.initCMSRetrofitClient()
            .getMallListData(GetMallListRequest(sort_order, parking_type))
        client.performCall(mallListData!!, repository.mallListCode, repository)
        repository.mallListLiveData = mallListLiveData
    }

    /**
     * The CMS client is created with true here, unlike in fetchMallList; results go to
     * configLiveData, which SplashConfigListener observes. context must be an Activity.
     */
    fun fetchCommonData(context: Context) {
        val repository = splashRepository
        val client = NetworkClient(context as Activity, false)
        val commonData = client.initCMSRetrofitClient(true).getCommonData()
        client.performCall(commonData!!, repository.configCode, repository)
        repository.configLiveData = configLiveData
    }
}
