/*
 * Acts as the network listener for notification requests: a successful response body is parsed
 * with Gson into NotificationListResponse and published through notificationsLiveData.
 * NotificationsViewModel passes requestCode and this object to the network client and replaces
 * notificationsLiveData with its own instance.
 */
package com.bribemex.ui.notifications;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.NotificationListResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class NotificationsRepository extends AnalyticsTracker implements RequestListener {
    public int requestCode = -1;
    public MutableLiveData<NotificationListResponse> notificationsLiveData = new MutableLiveData<>();

    @Inject
    public NotificationsRepository() {
    }

    @Override
    public final void onSuccess(int code, String response) {
        // The response code is ignored, so any success callback is treated as a notification list.
        NotificationListResponse notificationListResponse = new Gson().fromJson(response, NotificationListResponse.class);
        // setValue must be called on the main thread.
        notificationsLiveData.setValue(notificationListResponse);
    }

    @Override
    public final void onError(int code, String message) {
    }
}
