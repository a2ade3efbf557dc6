// Stand-in for com.google.firebase:firebase-crashlytics (internal.analytics.AnalyticsEventLogger),
// which no registry serves: where crashlytics sends an analytics event (its parameters) (c).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void c(Bundle params);
}
