/*
 * Receives network callbacks and forwards only those whose request code equals requestCode into
 * the favourites LiveData. Both error and success bodies are passed to m_2.d with the
 * MyFavouritesListResponse class, and the result is cast and posted with setValue. Observers
 * therefore get failures in the same type as results, and setValue must be called on the main
 * thread.
 */
package com.bribemex.ui.catalogue;

import app.upload2.AnalyticsTracker;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.request.MyFavouritesListResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

public final class CatalogueListRepository extends AnalyticsTracker implements RequestListener {
    public MutableLiveData<MyFavouritesListResponse> favourites = new MutableLiveData<>();
    /**
     * Starts at -1, so every callback is ignored unless its code equals this value.
     */
    public int requestCode = -1;

    @Inject
    public CatalogueListRepository() {
    }

    @Override
    public final void onError(int i, String str) {
        if (i == this.requestCode) {
            Object response = m_2.d(str, MyFavouritesListResponse.class, "Gson().fromJson(message,…ListResponse::class.java)");
            this.favourites.setValue((MyFavouritesListResponse) response);
        }
    }

    @Override
    public final void onSuccess(int i, String str) {
        if (i == this.requestCode) {
            Object response = m_2.d(str, MyFavouritesListResponse.class, "Gson().fromJson(response…ListResponse::class.java)");
            this.favourites.setValue((MyFavouritesListResponse) response);
        }
    }
}
