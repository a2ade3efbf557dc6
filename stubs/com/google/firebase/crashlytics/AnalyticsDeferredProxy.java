// Stand-in for com.google.firebase:firebase-crashlytics (AnalyticsDeferredProxy), which no registry
// serves. Until analytics is available, events sent to b are dropped and breadcrumb handlers wait
// in d while c is the disabled source; a(proxy, provider) is run once analytics is available: from
// then on each event sent to b reaches every handler as a breadcrumb (no analytics SDK is rebuilt).
package com.google.firebase.crashlytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsDeferredProxy {
    public volatile AnalyticsEventLogger b = params ->
            Logger.b.b("Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
    public volatile BreadcrumbSource c = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> d = new ArrayList<>();

    /** Analytics became available: events now reach the handlers, the waiting ones included. */
    public static void a(AnalyticsDeferredProxy proxy, Provider<?> provider) {
        Logger.b.b("AnalyticsConnector now available.", null);
        List<BreadcrumbHandler> handlers = new CopyOnWriteArrayList<>();
        synchronized (proxy) {
            handlers.addAll(proxy.d);
            proxy.d.clear();
            proxy.c = handlers::add;
            proxy.b = params -> {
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
