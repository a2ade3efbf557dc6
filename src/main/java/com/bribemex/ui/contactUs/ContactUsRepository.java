package com.bribemex.ui.contactUs;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bribemex.data.model.CommonBaseResponse;
import com.bribemex.data.network.RequestListener;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

/** Receives POST Communications/ContactUs and posts the answer to the screen's live data. */
public final class ContactUsRepository extends AnalyticsTracker implements RequestListener {
    public int requestCode = -1;

    /** The activity replaces this with the view model's live data before the answer arrives. */
    public MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public ContactUsRepository() {
    }

    @Override
    public final void onSuccess(int i, String str) {
        responseLiveData.setValue(new Gson().fromJson(str, CommonBaseResponse.class));
    }

    /** A refused enquiry still carries its error body, so the failure dialog is shown. */
    @Override
    public final void onError(int i, String str) {
        CommonBaseResponse response = new Gson().fromJson(str, CommonBaseResponse.class);
        if (response != null) {
            responseLiveData.setValue(response);
        }
    }
}
