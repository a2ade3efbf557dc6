package com.bribemex.ui.forgotPassword;

import com.bribemex.data.repository.CommonResponseRepository;

import javax.inject.Inject;

/** Receives the answer to the ResetPassword request for the screen. */
public final class ForgotPasswordRepository extends CommonResponseRepository {
    @Inject
    public ForgotPasswordRepository() {
    }
}
