/*
 * Receives network results through RequestListener and turns each one into an update of the
 * MutableLiveData chosen by its integer request code. onSuccess walks an if-else chain over the
 * seven codes and posts the converted body to the matching holder, while onError handles only
 * gameCode. Callers must send each request with the matching negative code so that the right
 * holder is updated.
 */
package com.bribemex.ui.home;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.GetCardResponse;
import com.bribemex.data.model.GetGameResponse;
import com.bribemex.data.model.GetIUResponse;
import com.bribemex.data.model.HomeCommonData;
import com.bribemex.data.model.HomeListResponse;
import com.bribemex.data.model.NotificationListResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import app.util3.Intrinsics;

public final class HomeRepository extends AnalyticsTracker implements RequestListener {
    /**
     * Request codes are public and mutable. If two ever held the same value, the earlier branch in
     * onSuccess would win: a cardCode equal to homeListCode would update homeList only.
     */
    public int homeListCode = -1;

    public int commonDataCode = -2;

    public int secondCommonDataCode = -3;

    public int cardCode = -4;

    public int iuCode = -5;

    public int notificationCode = -6;

    public MutableLiveData<HomeListResponse> homeList = new MutableLiveData<>();

    public MutableLiveData<HomeCommonData> commonData = new MutableLiveData<>();

    public MutableLiveData<HomeCommonData> secondCommonData = new MutableLiveData<>();

    public MutableLiveData<GetIUResponse> iuResponse = new MutableLiveData<>();

    public MutableLiveData<NotificationListResponse> notifications = new MutableLiveData<>();

    public int gameCode = -7;
    public MutableLiveData<GetGameResponse> gameResponse = new MutableLiveData<>();
    public MutableLiveData<GetCardResponse> cardResponse = new MutableLiveData<>();


    /**
     * No-argument constructor for injection; all state comes from the field initializers.
     */
    @Inject
    public HomeRepository() {}

    @Override
    public final void onError(int code, String message) {
        Intrinsics.f("message", message);
        // Only game requests report errors. The error message is converted as a GetGameResponse
        // and posted to gameResponse, so its observers receive both success and error bodies.
        // Errors for any other code are ignored.
        if (code == gameCode) {
            gameResponse.setValue((GetGameResponse) m_2.d(message, GetGameResponse.class, "Gson().fromJson(message,\u2026GameResponse::class.java)"));
        }
    }


    @Override
    public final void onSuccess(int code, String response) {
        Intrinsics.f("response", response);
        // MutableLiveData.setValue must run on the main thread, so this listener has to be called
        // there. A code that matches no branch leaves every holder untouched.
        if (code == homeListCode) {
            homeList.setValue((HomeListResponse) m_2.d(response, HomeListResponse.class, "Gson().fromJson(response\u2026ListResponse::class.java)"));
        }
        else if (code == commonDataCode) {
            commonData.setValue((HomeCommonData) m_2.d(response, HomeCommonData.class, "Gson().fromJson(response\u2026meCommonData::class.java)"));
        }
        else if (code == secondCommonDataCode) {
            secondCommonData.setValue((HomeCommonData) m_2.d(response, HomeCommonData.class, "Gson().fromJson(response\u2026meCommonData::class.java)"));
        }
        else if (code == cardCode) {
            cardResponse.setValue((GetCardResponse) m_2.d(response, GetCardResponse.class, "Gson().fromJson(response\u2026CardResponse::class.java)"));
        }
        else if (code == iuCode) {
            iuResponse.setValue((GetIUResponse) m_2.d(response, GetIUResponse.class, "Gson().fromJson(response\u2026etIUResponse::class.java)"));
        }
        else if (code == notificationCode) {
            notifications.setValue((NotificationListResponse) m_2.d(response, NotificationListResponse.class, "Gson().fromJson(response\u2026ListResponse::class.java)"));
        } else if (code == gameCode) {
            gameResponse.setValue((GetGameResponse) m_2.d(response, GetGameResponse.class, "Gson().fromJson(response\u2026GameResponse::class.java)"));
        }
    }
}
