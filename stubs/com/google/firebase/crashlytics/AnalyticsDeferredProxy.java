// Stand-in for com.google.firebase:firebase-crashlytics (AnalyticsDeferredProxy), which no
// registry serves. Crashlytics hands its analytics events to b; until the analytics component
// arrives, b only writes them to the device log. When a(proxy, provider) is told that the
// component is available, a component that takes events becomes b. Only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.inject.Provider;

public class AnalyticsDeferredProxy {
    private static final String TAG = "FirebaseCrashlytics";

    /** Where analytics events go now. */
    public volatile AnalyticsEventLogger b = params ->
            Log.d(TAG, "Analytics not available yet; event dropped: " + params);

    /** The analytics component became available through provider. */
    public static void a(AnalyticsDeferredProxy proxy, Provider<?> provider) {
        Object component = provider.get();
        if (component instanceof AnalyticsEventLogger) {
            proxy.b = (AnalyticsEventLogger) component;
            Log.d(TAG, "Analytics component now available; events are handed to it.");
        } else {
            Log.d(TAG, "Analytics component takes no Crashlytics events: " + component);
        }
    }
}
