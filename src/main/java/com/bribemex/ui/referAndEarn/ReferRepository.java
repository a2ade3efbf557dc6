/*
 * Receives both refer-and-earn network results as one RequestListener and routes each to its own
 * LiveData by request id. Success and error bodies are parsed the same way, into
 * GetReferCodeResponse or ReferAndEarnDetailsResponse, so an error reaches observers as an
 * ordinary response object.
 */
package com.bribemex.ui.referAndEarn;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;

import com.bribemex.data.model.GetReferCodeResponse;
import com.bribemex.data.model.ReferAndEarnDetailsResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

public final class ReferRepository extends AnalyticsTracker implements RequestListener {
    /**
     * The two ids must differ, since they are the only way the callbacks tell the code request
     * from the details request.
     */
    public int codeRequestId = -1;
    public MutableLiveData<GetReferCodeResponse> referCodeResponse = new MutableLiveData<>();
    public int detailsRequestId = -2;
    public MutableLiveData<ReferAndEarnDetailsResponse> detailsResponse = new MutableLiveData<>();

    @Override
    public final void onSuccess(int requestId, String response) {
        Object parsed;
        MutableLiveData liveData;
        // Id -1 goes to referCodeResponse and id -2 goes to detailsResponse.
        if (requestId == this.codeRequestId) {
            parsed = (GetReferCodeResponse) m_2.d(response, GetReferCodeResponse.class, "Gson().fromJson(response\u2026CodeResponse::class.java)");
            liveData = this.referCodeResponse;
        } else if (requestId != this.detailsRequestId) {
            // Any other id is dropped without posting a value.
            return;
        } else {
            parsed = (ReferAndEarnDetailsResponse) m_2.d(response, ReferAndEarnDetailsResponse.class, "Gson().fromJson(response\u2026ailsResponse::class.java)");
            liveData = this.detailsResponse;
        }
        // setValue runs on the caller's thread, which must be the main thread.
        liveData.setValue(parsed);
    }

    @Override
    public final void onError(int requestId, String message) {
        Object parsed;
        MutableLiveData liveData;
        // Mirrors onSuccess: an error with id -2, for example, is parsed as
        // ReferAndEarnDetailsResponse and posted to detailsResponse.
        if (requestId == this.codeRequestId) {
            parsed = (GetReferCodeResponse) m_2.d(message, GetReferCodeResponse.class, "Gson().fromJson(message,\u2026CodeResponse::class.java)");
            liveData = this.referCodeResponse;
        } else if (requestId != this.detailsRequestId) {
            // Unmatched ids are ignored here as well.
            return;
        } else {
            parsed = (ReferAndEarnDetailsResponse) m_2.d(message, ReferAndEarnDetailsResponse.class, "Gson().fromJson(message,\u2026ailsResponse::class.java)");
            liveData = this.detailsResponse;
        }
        liveData.setValue(parsed);
    }

    @Inject
    public ReferRepository() {
    }
}
