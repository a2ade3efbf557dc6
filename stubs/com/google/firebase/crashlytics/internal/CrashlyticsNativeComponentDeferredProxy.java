// Stand-in for com.google.firebase:firebase-crashlytics (internal.CrashlyticsNativeComponentDeferredProxy),
// which no registry serves. Holds the native component once its provider hands it over (b);
// until then b holds null.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>(null);
}
