/*
 * Empty injectable AnalyticsTracker subclass that LandingActivity uses as its view model.
 */
package com.bribemex.ui.landing;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class LandingViewModel extends AnalyticsTracker {
    @Inject
    public LandingViewModel() {
    }
}
