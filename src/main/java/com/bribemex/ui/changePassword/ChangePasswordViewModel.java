package com.bribemex.ui.changePassword;

import androidx.lifecycle.q_2;

import com.bribemex.data.model.CommonBaseResponse;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class ChangePasswordViewModel extends AnalyticsTracker {

    /**
     * Created directly rather than injected, so each view model owns its own repository.
     */
    public final ChangePasswordRepository repository = new ChangePasswordRepository();

    /**
     * The activity observes this and hands it to the repository on each save.
     */
    public final q_2<CommonBaseResponse> responseLiveData = new q_2<>();

    @Inject
    public ChangePasswordViewModel() {
    }
}
