package com.bribemex.ui.walletSFECarkPark

import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.SFEParkDetailsResponse
import com.bribemex.data.network.RequestListener
import com.google.gson.Gson
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Receives GET get-parking-details and posts the page for SFEParkActivity: on success the
 * status 200 with the page HTML and the terms link, else a failed status with no page.
 */
class SFEParkRepository @Inject constructor() : AnalyticsTracker(), RequestListener {
    @JvmField
    var sfeParkDetailsRequestCode = -1
    @JvmField
    var activeIuResponse = MutableLiveData<SFEParkDetails>()

    override fun onSuccess(requestCode: Int, response: String) {
        val details = Gson().fromJson(response, SFEParkDetailsResponse::class.java)
        activeIuResponse.postValue(
            SFEParkDetails(
                HttpURLConnection.HTTP_OK,
                details?.let { SFEParkDetails.Page(SFEParkDetails.Body(it.result.page_description, it.result.terms_and_condition_description)) }
            )
        )
    }

    override fun onError(requestCode: Int, message: String) {
        activeIuResponse.postValue(SFEParkDetails(HttpURLConnection.HTTP_BAD_REQUEST, null))
    }
}

/** The parking page as the screen reads it: [statusCode], and [response] when a page came. */
class SFEParkDetails(val statusCode: Int, val response: Page?) {
    class Page(val body: Body)

    /** [result] is the page HTML; [termsUrl] the terms-and-conditions link. */
    class Body(val result: String?, val termsUrl: String?)
}
