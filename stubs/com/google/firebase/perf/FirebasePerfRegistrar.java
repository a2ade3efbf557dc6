// Stand-in for com.google.firebase:firebase-perf (FirebasePerfRegistrar), which no registry serves.
// a(container) is the factory of the performance component, b(uiExecutor, container) that of the
// component made early at app start; in this stand-in both give the one FirebasePerformance.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebasePerfRegistrar {
    public static FirebasePerformance a(ComponentContainer container) {
        return FirebasePerformance.getInstance();
    }

    public static FirebasePerformance b(Qualified<?> uiExecutor, ComponentContainer container) {
        return a(container);
    }
}
