/*
 * Receives the splash screen's network results and turns them into LiveData values. A network
 * layer calls onSuccess with a request code and the raw response. The code chooses both the target
 * class passed to m_2.d and the LiveData that receives the result. Three distinct negative codes
 * separate the config, mall list and login requests, and any other code is ignored. onError does
 * nothing, so a failed request leaves each LiveData holding its previous value.
 */
package com.bribemex.ui.splash;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.ConfigResponse;
import com.bribemex.data.model.LoginResponse;
import com.bribemex.data.model.MallListResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class SplashRepository extends AnalyticsTracker implements RequestListener {
    /**
     * Requests must be issued with these codes for their results to be routed. The codes are
     * distinct, so at most one branch matches.
     */
    public int configCode;
    public int mallListCode;
    public int loginCode;
    public MutableLiveData<ConfigResponse> configLiveData;
    public MutableLiveData<MallListResponse> mallListLiveData;
    public MutableLiveData<LoginResponse> loginLiveData;

    @Inject
    public SplashRepository() {
        configCode = -1;
        mallListCode = -2;
        loginCode = -3;
        configLiveData = new MutableLiveData<>();
        mallListLiveData = new MutableLiveData<>();
        loginLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onSuccess(int code, String response) {
        Object fromJson;
        MutableLiveData mutableLiveData;
        if (code == configCode) {
            fromJson = m_2.d(response, ConfigResponse.class, "Gson().fromJson(response…nfigResponse::class.java)");
            mutableLiveData = configLiveData;
        } else if (code == mallListCode) {
            fromJson = m_2.d(response, MallListResponse.class, "Gson().fromJson(response…ListResponse::class.java)");
            mutableLiveData = mallListLiveData;
        } else if (code != loginCode) {
            return;
        } else {
            fromJson = m_2.d(response, LoginResponse.class, "Gson().fromJson(response…oginResponse::class.java)");
            mutableLiveData = loginLiveData;
        }
        // LiveData.setValue must run on the main thread, so onSuccess must be called there.
        mutableLiveData.setValue(fromJson);
    }

    @Override
    public final void onError(int code, String message) {
    }
}
