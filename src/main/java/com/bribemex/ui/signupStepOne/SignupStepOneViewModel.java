package com.bribemex.ui.signupStepOne;

import androidx.lifecycle.q_2;

import app.upload2.AnalyticsTracker;
import signupemail.EmailValidator;

import com.bribemex.data.model.ValidateEmailResponse;

import javax.inject.Inject;

/**
 * Holds the email validator and the q_2 it is routed to for each request.
 */
public final class SignupStepOneViewModel extends AnalyticsTracker {
    public final EmailValidator emailValidator = new EmailValidator();
    public final q_2<ValidateEmailResponse> validateEmailResponse = new q_2<>();

    @Inject
    public SignupStepOneViewModel() {
    }
}
