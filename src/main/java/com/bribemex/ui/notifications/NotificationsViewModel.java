/*
 * Sends notification-list requests and exposes their results to the screen. fetchNotifications
 * wraps its arguments in a NotificationsRequest, sends it through a new NetworkClient with the
 * repository as listener, and then points the repository's live data at this view model's own.
 * Responses the repository parses therefore reach observers of notificationsLiveData.
 */
package com.bribemex.ui.notifications;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.NotificationListResponse;
import com.bribemex.data.network.NetworkClient;
import com.bribemex.data.request.NotificationsRequest;

import javax.inject.Inject;

import retrofit2.Call;

import app.upload2.AnalyticsTracker;

public final class NotificationsViewModel extends AnalyticsTracker {
    public final NotificationsRepository repository;
    /**
     * This one instance is the object the activity observes. It is created once and handed to the
     * repository on each fetch.
     */
    public final MutableLiveData<NotificationListResponse> notificationsLiveData;

    public final void fetchNotifications(Context context, String deviceUID, String appName, String blastID, String blastHeaderID, String filterFrom, String filterTo, int pageSize, int pageOffset) {
        // The context is cast to Activity, so callers must pass an activity. A new client is built
        // on every fetch.
        NetworkClient client = new NetworkClient((Activity) context, false);
        Call<Object> call = client.initRetrofitClient()
                .notificationList(new NotificationsRequest(deviceUID, appName, blastID, blastHeaderID, filterFrom, filterTo, pageSize, pageOffset));
        // When no call is produced, nothing is sent, but the live data is still wired below.
        if (call != null) {
            client.performCall(call, repository.requestCode, repository);
        }
        // The same instance is assigned on every call, so repeated fetches leave the repository
        // publishing to the object the activity observes.
        repository.notificationsLiveData = notificationsLiveData;
    }

    @Inject
    public NotificationsViewModel() {
        repository = new NotificationsRepository();
        notificationsLiveData = new MutableLiveData<>();
    }
}
