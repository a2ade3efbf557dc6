/*
 * Sends two network requests, a logout and a device-info update, and turns their JSON replies into
 * `LiveData` values. Each request goes through a new `NetworkClient`, tagged with this
 * repository's own request code and with the repository as the listener. `onSuccess` and `onError`
 * use that code to decide which `LiveData` to fill. Each public method swaps in the caller's
 * `LiveData` in place of its own field, so the caller observes the parsed reply.
 */
package com.bribemex.ui.settings

import app.upload2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.bribemex.data.model.BaseResponse
import com.bribemex.data.model.UpdateDeviceInfoResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.network.RequestListener
import com.bribemex.data.request.UpdateDeviceInfoRequest
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.secureSharedPreferences
import javax.inject.Inject

class LogoutRepository @Inject constructor() : AnalyticsTracker(),
        RequestListener {
    /**
     * The two different codes let the shared callbacks tell a logout reply (-1) from a device-info
     * reply (-5).
     */
    private var baseResponseRequestCode = -1
    private var updateDeviceInfoRequestCode = -5

    var logoutResponse = MutableLiveData<BaseResponse>()
    var updateDeviceInfoResponse =  MutableLiveData<UpdateDeviceInfoResponse>()


    fun updateDeviceInfo(
        context: Context,
        myProfileResponse: MutableLiveData<UpdateDeviceInfoResponse>
    ) {

        // The cast throws unless the given context is an `Activity`.
        val networkClient = NetworkClient(context as Activity, true)
        val apiInterface = networkClient.initRetrofitClient()

        val requestData = UpdateDeviceInfoRequest(
                secureSharedPreferences?.getString("ascentis-id", "").toString(),
                "-",
                "ANDROID",
                "RetailHub",
                "1.11.1",
                true
        )
        val call = apiInterface.updateDeviceInfo(requestData)
        call?.let { networkClient.performCall(it, updateDeviceInfoRequestCode, this) }
        // From here on, `onSuccess` writes device-info replies into the caller's `LiveData`.
        updateDeviceInfoResponse = myProfileResponse
    }

    /**
     * Only logout errors are reported; the message is parsed as a `BaseResponse` body, and errors
     * for the device-info code are dropped.
     */
    override fun onError(requestCode: Int, message: String) {
        if (requestCode == baseResponseRequestCode) {
            logoutResponse.setValue(Gson().fromJson(message, BaseResponse::class.java))
        }
    }

    /**
     * `setValue` must run on the main thread, so these callbacks are expected to arrive there.
     */
    override fun onSuccess(requestCode: Int, response: String) {
        if (requestCode == baseResponseRequestCode) {
            logoutResponse.setValue(Gson().fromJson(response, BaseResponse::class.java))
        }else if (requestCode == updateDeviceInfoRequestCode) {
            updateDeviceInfoResponse.setValue(Gson().fromJson(response, UpdateDeviceInfoResponse::class.java))
        }
    }


    fun logout2(activity: BaseAppCompatActivity<*>?, logoutResponse: MutableLiveData<BaseResponse>) {
        val networkClient = NetworkClient(activity, true)
        val apiInterface = networkClient.initCMSRetrofitClient()
        val call = apiInterface.logout()
        call?.let { networkClient.performCall(it, baseResponseRequestCode, this) }
        // From here on, both callbacks write logout replies into the caller's `LiveData`.
        this.logoutResponse = logoutResponse
    }

}
