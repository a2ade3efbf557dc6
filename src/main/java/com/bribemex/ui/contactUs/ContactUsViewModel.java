package com.bribemex.ui.contactUs;

import androidx.lifecycle.MutableLiveData;

import com.bribemex.data.model.CommonBaseResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ContactUsViewModel extends AnalyticsTracker {
    /** ContactUsActivity sends the enquiry itself, with this repository as the listener. */
    public final ContactUsRepository repository = new ContactUsRepository();

    /** Observed by the activity (TaggedCallbackDispatcher 9: success or failure dialog). */
    public final MutableLiveData<CommonBaseResponse> responseLiveData = new MutableLiveData<>();

    @Inject
    public ContactUsViewModel() {
    }
}
