package com.bribemex.ui.signupStepOne;

import androidx.lifecycle.MutableLiveData;

import app.upload2.AnalyticsTracker;
import signupemail.EmailValidator;

import com.bribemex.data.model.ValidateEmailResponse;

import javax.inject.Inject;

/**
 * Holds the email validator and the MutableLiveData it is routed to for each request.
 */
public final class SignupStepOneViewModel extends AnalyticsTracker {
    public final EmailValidator emailValidator = new EmailValidator();
    public final MutableLiveData<ValidateEmailResponse> validateEmailResponse = new MutableLiveData<>();

    @Inject
    public SignupStepOneViewModel() {
    }
}
