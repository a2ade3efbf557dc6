// Stand-in for com.google.firebase:firebase-perf (FirebasePerformance), which no registry serves:
// the one performance component of the app. Nothing is sent to Firebase; what the app measures
// goes to the device log (see network.FirebasePerfUrlConnection).
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {}

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }
}
