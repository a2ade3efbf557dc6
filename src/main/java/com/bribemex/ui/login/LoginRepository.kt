/*
 * Starts login-related network calls and turns their JSON responses into LiveData updates. Each
 * public method builds a NetworkClient, starts one Retrofit call tagged with its own request code,
 * and stores the caller's LiveData in the matching field. This repository is every call's
 * listener, so onSuccess picks the model class and field by request code and posts the parsed
 * result. Because there is one field per request kind, a response goes to the LiveData most
 * recently passed for that kind. Failures from every request share one toast path.
 */
package com.bribemex.ui.login

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import app.login.DialogHelper
import com.google.gson.Gson
import com.bribemex.data.model.CommonBaseResponse
import com.bribemex.data.model.CmsLoginResponse
import com.bribemex.data.model.GetCardResponse
import com.bribemex.data.model.LoginResponse
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.data.model.UpdateDeviceInfoResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.network.RequestListener
import com.bribemex.data.request.LoginRequest
import com.bribemex.data.request.UpdateDeviceInfoRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.secureSharedPreferences
import javax.inject.Inject

class LoginRepository @Inject constructor() : AnalyticsTracker(), RequestListener {
    /**
     * Codes must stay distinct: onSuccess compares them in order, so a duplicate would send every
     * such response to the first matching branch.
     */
    var loginRequestCode = -1
    @JvmField
    var altLoginRequestCode = -2
    var cmsLoginRequestCode = -3
    var profileRequestCode = -4
    var updateDeviceRequestCode = -5
    var cardRequestCode = -6

    /**
     * Defaults that each call method replaces with the caller's LiveData.
     */
    var loginLiveData = MutableLiveData<LoginResponse>()
    @JvmField
    var altLoginLiveData = MutableLiveData<LoginResponse>()
    var cmsLoginLiveData = MutableLiveData<CmsLoginResponse>()
    var profileLiveData = MutableLiveData<MyProfileResponse>()
    var updateDeviceLiveData = MutableLiveData<UpdateDeviceInfoResponse>()
    var cardLiveData = MutableLiveData<GetCardResponse>()

    fun updateDeviceInfo(
        context: Context?,
        myProfileResponse: MutableLiveData<UpdateDeviceInfoResponse>
    ) {
        // The cast requires an Activity or null, and progress is always shown for this call.
        val networkClient = NetworkClient(context as Activity?, true)
        val retrofit = networkClient.initRetrofitClient()

        // The stored id and token are read from secure preferences; the platform, app name and
        // version strings are fixed values.
        val updateDeviceInfoRequest = UpdateDeviceInfoRequest(
            secureSharedPreferences?.getString("ascentis-id","").toString(),
            secureSharedPreferences?.getString("device-token","").toString(),
            "ANDROID",
            "BribeMex",
            "1.11.1",
            true
        )
        val call = retrofit.updateDeviceInfo(updateDeviceInfoRequest)
        call?.let { networkClient.performCall(it, updateDeviceRequestCode, this) }
        // Assigned after performCall; onSuccess posts to whatever this field holds when the
        // response arrives.
        updateDeviceLiveData = myProfileResponse
    }

    fun cmsLogin2(
        showProgress: Boolean,
        activity: BaseAppCompatActivity<*>?,
        loginResponse: MutableLiveData<CmsLoginResponse>

    ) {
        val networkClient = NetworkClient(activity, showProgress)
        // Unlike the other calls, this one goes through the CMS Retrofit client, and showProgress
        // is left to the caller.
        val retrofit = networkClient.initCMSRetrofitClient()
        val call = retrofit.cmsLogin()
        call?.let { networkClient.performCall(it, cmsLoginRequestCode, this) }
        cmsLoginLiveData = loginResponse
    }

    /** Splash's member flow (ResponseDispatcher 21): the CMS header token, as [cmsLogin2] asks for it. */
    fun fetchAppData(showProgress: Boolean, activity: BaseAppCompatActivity<*>?, appDataResponse: MutableLiveData<CmsLoginResponse>) =
        cmsLogin2(showProgress, activity, appDataResponse)

    fun getCard2(
        context: Context?,
        generateOtpResponse: MutableLiveData<GetCardResponse>
    ) {
        val networkClient = NetworkClient(context as Activity?, true)
        val retrofit = networkClient.initRetrofitClient()
        val call = retrofit.getCard("")
        call?.let { networkClient.performCall(it, cardRequestCode, this) }
        cardLiveData = generateOtpResponse
    }

    fun login2(
        context: Context,
        mobile: String?,
        password: String?,
        loginResponse: MutableLiveData<LoginResponse>

    ) {
        val networkClient = NetworkClient(context as Activity, true)
        val retrofit = networkClient.initRetrofitClient()
        // A null mobile or password is sent as an empty string.
        val loginRequest = LoginRequest(mobile.orEmpty(), password.orEmpty(), true)
        val call = retrofit.login(loginRequest)
        call?.let { networkClient.performCall(it, loginRequestCode, this) }
        loginLiveData = loginResponse
    }

    fun getProfile(showProgress: Boolean, context: Context?, myProfileResponse: MutableLiveData<MyProfileResponse>) {
        val networkClient = NetworkClient(context as Activity?, showProgress)
        val retrofit = networkClient.initRetrofitClient()
        val call = retrofit.getProfileData()
        call?.let { networkClient.performCall(it, profileRequestCode, this) }
        profileLiveData = myProfileResponse
    }

    /**
     * postValue may be called off the main thread. Observers receive the value on the main thread,
     * and if several posts land before that runs, only the last is delivered.
     */
    override fun onSuccess(requestCode: Int, response: String) {
        if (requestCode == loginRequestCode) {
            val jsonResponse = Gson().fromJson(response, LoginResponse::class.java)
            loginLiveData.postValue(jsonResponse)
        } else if (requestCode == altLoginRequestCode) {
            val jsonResponse = Gson().fromJson(response, LoginResponse::class.java)
            altLoginLiveData.postValue(jsonResponse)
        } else if (requestCode == cmsLoginRequestCode) {
            val jsonResponse = Gson().fromJson(response, CmsLoginResponse::class.java)
            cmsLoginLiveData.postValue(jsonResponse)
        }else if(requestCode == profileRequestCode){
            val jsonResponse = Gson().fromJson(response, MyProfileResponse::class.java)
            profileLiveData.postValue(jsonResponse)
        }else if(requestCode == updateDeviceRequestCode){
            val jsonResponse = Gson().fromJson(response, UpdateDeviceInfoResponse::class.java)
            updateDeviceLiveData.postValue(jsonResponse)
        }else if (requestCode == cardRequestCode){
            val jsonResponse = Gson().fromJson(response, GetCardResponse::class.java)
            cardLiveData.postValue(jsonResponse)
        }
    }

    override fun onError(requestCode: Int, message: String) {
        // Every request code takes the same path: the message is parsed as a CommonBaseResponse
        // and its message() is shown in a toast.
        DialogHelper.showErrorToast(Gson().fromJson(message, CommonBaseResponse::class.java).message())

    }

}
