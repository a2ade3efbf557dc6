/*
 * An injectable view model with no state or behaviour beyond what it inherits from
 * AnalyticsTracker.
 */
package com.bribemex.ui;

import javax.inject.Inject;

import app.upload2.AnalyticsTracker;

public final class EmptyViewModel extends AnalyticsTracker {

    @Inject
    public EmptyViewModel() { }
}
