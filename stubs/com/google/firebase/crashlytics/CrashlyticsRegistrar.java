// Stand-in for com.google.firebase:firebase-crashlytics (CrashlyticsRegistrar), which no registry
// serves. a(registrar, container) is the factory of the crashlytics component: here it is the
// stand-in FirebaseCrashlytics (log and recorded exceptions go to the device log).
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

public final class CrashlyticsRegistrar {
    public static FirebaseCrashlytics a(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return FirebaseCrashlytics.getInstance();
    }
}
