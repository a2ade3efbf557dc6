// Stand-in for com.google.firebase:firebase-crashlytics (internal AnalyticsEventLogger), which no
// registry serves. Where Crashlytics hands an analytics event (its parameters in a Bundle); the
// app's ResultDispatcher implements it. Only the member the app calls.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    /** Takes one analytics event, given by its parameters. */
    void c(Bundle params);
}
