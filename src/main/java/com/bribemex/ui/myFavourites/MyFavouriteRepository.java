/*
 * Receives network callbacks for the favourites list request and publishes each matching reply as
 * a MyFavouritesListResponse on responseLiveData. onSuccess and onError both convert their string
 * body with m_2.d and set the result on the same LiveData. An observer therefore sees both
 * outcomes in one stream and must tell them apart from the response content.
 */
package com.bribemex.ui.myFavourites;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class MyFavouriteRepository extends AnalyticsTracker implements RequestListener {

    /**
     * Callbacks carrying any other id are dropped; the id starts at -1.
     */
    public int requestId = -1;

    public MutableLiveData<MyFavouritesListResponse> responseLiveData = new MutableLiveData<>();

    @Override
    public final void onSuccess(int requestId, String success) {
        if (requestId == this.requestId) {
            MyFavouritesListResponse response = (MyFavouritesListResponse) m_2.d(success,
                    MyFavouritesListResponse.class, "Gson().fromJson(response\u2026ListResponse::class.java)");
            responseLiveData.setValue(response);
        }
    }

    @Override
    public final void onError(int requestId, String error) {
        if (requestId == this.requestId) {
            MyFavouritesListResponse response = (MyFavouritesListResponse) m_2.d(error,
                    MyFavouritesListResponse.class, "Gson().fromJson(message,\u2026ListResponse::class.java)");
            responseLiveData.setValue(response);
        }
    }

    @Inject
    public MyFavouriteRepository() {}
}
