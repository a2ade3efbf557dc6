// Stand-in for com.google.firebase:firebase-crashlytics (AnalyticsDeferredProxy), which no
// registry serves. Crashlytics hands its analytics events to b; until the analytics component
// arrives, b only writes them to the device log. When a(proxy, provider) is told that the
// component is available, a component that takes events becomes b. Only the members the app calls.
// Breadcrumbs (ResponseDispatcher.registerBreadcrumbHandler): while analytics is unavailable, c is
// the disabled source and handlers wait in d; from a(...) on, every event sent to b also reaches
// each handler, the waiting ones included, as a breadcrumb.
package com.google.firebase.crashlytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsDeferredProxy {
    private static final String TAG = "FirebaseCrashlytics";

    /** Where analytics events go now. */
    public volatile AnalyticsEventLogger b = params ->
            Log.d(TAG, "Analytics not available yet; event dropped: " + params);

    /** Where breadcrumb handlers register now. */
    public volatile BreadcrumbSource c = new DisabledBreadcrumbSource();

    /** The handlers that registered while c was the disabled source. */
    public final List<BreadcrumbHandler> d = new ArrayList<>();

    /** The analytics component became available through provider. */
    public static void a(AnalyticsDeferredProxy proxy, Provider<?> provider) {
        Object component = provider.get();
        if (component instanceof AnalyticsEventLogger) {
            proxy.b = (AnalyticsEventLogger) component;
            Log.d(TAG, "Analytics component now available; events are handed to it.");
        } else {
            Log.d(TAG, "Analytics component takes no Crashlytics events: " + component);
        }
        synchronized (proxy) {
            List<BreadcrumbHandler> handlers = new CopyOnWriteArrayList<>(proxy.d);
            proxy.d.clear();
            proxy.c = handlers::add;
            AnalyticsEventLogger events = proxy.b;
            proxy.b = params -> {
                events.c(params);
                String breadcrumb = toBreadcrumb(params);
                for (BreadcrumbHandler handler : handlers) {
                    handler.handleBreadcrumb(breadcrumb);
                }
            };
        }
    }

    private static String toBreadcrumb(Bundle params) {
        StringBuilder out = new StringBuilder("{");
        for (String key : params.keySet()) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append('"').append(key).append("\":\"").append(String.valueOf(params.get(key))).append('"');
        }
        return out.append('}').toString();
    }
}
