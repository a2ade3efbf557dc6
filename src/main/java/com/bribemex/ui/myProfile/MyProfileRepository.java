/*
 * Turns network replies for the profile screens into LiveData updates. Callers start a request
 * with one of three request codes and this object as the listener, then set profileLiveData to
 * their own LiveData. onSuccess and onError compare the code to choose which LiveData receives the
 * converted reply.
 */
package com.bribemex.ui.myProfile;

import androidx.activity.m_2;
import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.MyProfileResponse;
import com.bribemex.data.model.ValidateEmailResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

import app.util3.Intrinsics;

public final class MyProfileRepository extends AnalyticsTracker implements RequestListener {
    /**
     * The three codes are distinct: -1 is a profile fetch, -2 a profile update and -3 an email
     * validation.
     */
    public int profileRequestCode = -1;
    public int updateProfileRequestCode = -2;
    public int validateEmailRequestCode = -3;
    /**
     * Callers replace this reference. Replies are published to whichever LiveData it points at
     * when they arrive.
     */
    public MutableLiveData<MyProfileResponse> profileLiveData = new MutableLiveData<>();
    /**
     * Starts null; both callbacks skip publishing while it is unset.
     */
    public MutableLiveData<ValidateEmailResponse> validateEmailLiveData;

    @Inject
    public MyProfileRepository() {
    }

    /**
     * Fetch and update replies both become a MyProfileResponse on profileLiveData, and validation
     * replies go to validateEmailLiveData. Any other code is dropped. setValue has to run on the
     * main thread, so these callbacks must be invoked there.
     */
    @Override
    public void onSuccess(int requestCode, String response) {
        Intrinsics.f("response", response);
        if (requestCode != this.profileRequestCode && requestCode != this.updateProfileRequestCode) {
            if (requestCode != this.validateEmailRequestCode) {
                return;
            }

            ValidateEmailResponse validateEmailResponse = (ValidateEmailResponse) m_2.d(response, ValidateEmailResponse.class, "Gson().fromJson(response…mailResponse::class.java)");
            MutableLiveData<ValidateEmailResponse> liveData = this.validateEmailLiveData;
            if (liveData != null) {
                liveData.setValue(validateEmailResponse);
            }
        } else {
            MutableLiveData<MyProfileResponse> liveData = this.profileLiveData;
            MyProfileResponse profileResponse = (MyProfileResponse) m_2.d(response, MyProfileResponse.class, "Gson().fromJson(response…fileResponse::class.java)");
            liveData.setValue(profileResponse);
        }

    }

    /**
     * The error text is converted into the same response type as a success body. Unlike onSuccess,
     * every code other than -3, unknown codes included, publishes to profileLiveData. In the
     * validation branch the text is converted even when no LiveData is set.
     */
    @Override
    public void onError(int requestCode, String message) {
        Intrinsics.f("message", message);
        if (requestCode == this.validateEmailRequestCode) {
            MutableLiveData<ValidateEmailResponse> liveData = this.validateEmailLiveData;
            ValidateEmailResponse validateEmailResponse = (ValidateEmailResponse) m_2.d(message, ValidateEmailResponse.class, "Gson().fromJson(message,…mailResponse::class.java)");
            if (liveData != null) {
                liveData.setValue(validateEmailResponse);
            }
        } else {
            MutableLiveData<MyProfileResponse> liveData = profileLiveData;
            MyProfileResponse profileResponse = (MyProfileResponse) m_2.d(message, MyProfileResponse.class, "Gson().fromJson(message,…fileResponse::class.java)");
            liveData.setValue(profileResponse);
        }
    }
}
