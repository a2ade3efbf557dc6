/*
 * Sends an in-app review tracking action through the CMS client. A new ReviewEventRepository is
 * the call's listener and holds the LiveData chosen for the response.
 */
package com.bribemex.ui.inAppReview

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.upload2.AnalyticsTracker
import com.bribemex.data.model.ReviewEventResponse
import com.bribemex.data.network.NetworkClient
import com.bribemex.data.request.ReviewEventRequest
import javax.inject.Inject
import voucher.types.TrackingAction

class ReviewEventViewModel @Inject constructor() : AnalyticsTracker() {

    val reviewRepository = ReviewEventRepository()
    @JvmField
    var reviewEventResponse = MutableLiveData<ReviewEventResponse>()

    fun sendReviewEvent(context: Context, action: String, showProgress: Boolean) {
        // The "displayed" event is sent without observing its response
        val event = when (action) {
            // Matched against the action string; any other value, including an unknown one,
            // selects reviewEventResponse.
            TrackingAction.REVIEW_DISPLAYED.action -> null
            else -> {
                reviewEventResponse
            }
        }
        // The cast requires the caller's context to be an Activity.
        val networkClient = NetworkClient(context as Activity, showProgress)
        val call = networkClient.initCMSRetrofitClient().getReviewEvent(ReviewEventRequest(action))
        val repository = ReviewEventRepository()
        // The target, which is null for the displayed action, is handed to the repository before
        // the call starts.
        repository.reviewEvent = event
        networkClient.performCall(call!!, repository.reviewCode, repository)

    }
}
