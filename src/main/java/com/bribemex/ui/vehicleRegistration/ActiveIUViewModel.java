/*
 * Starts the active-IU request for the selected IU numbers and exposes its result through
 * response. fetchActiveIU builds a NetworkClient on the calling Activity and issues the call with
 * the shared repository as listener. It then points the repository's live data at this view
 * model's, so parsed responses land here.
 */
package com.bribemex.ui.vehicleRegistration;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.GetIUResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.ActiveIURequest;

import java.util.ArrayList;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import retrofit2.Call;

public final class ActiveIUViewModel extends AnalyticsTracker {

    public final MutableLiveData<GetIUResponse> response = new MutableLiveData<>();
    public final ActiveIURepository repository = new ActiveIURepository();

    @Inject
    public ActiveIUViewModel() {}

    public final void fetchActiveIU(Context context, ArrayList selectedIUnumbers) {
        ActiveIURepository repository = this.repository;
        MutableLiveData<GetIUResponse> response = this.response;
        // The context is cast to Activity, so callers must pass an Activity or a
        // ClassCastException is thrown.
        NetworkClient client = new NetworkClient((Activity) context, true);
        Call<Object> call = client.initRetrofitClient().activeIU(new ActiveIURequest(selectedIUnumbers));
        if (call != null) {
            client.performCall(call, repository.requestCode, repository);
        }
        // The repository posts its results into this view model's live data
        repository.response = response;
    }
}
