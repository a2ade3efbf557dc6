// Stand-in for com.google.firebase:firebase-perf (logging.AndroidLogger), which no registry serves.
// The performance monitor's logger; the app only reads the static instances that the monitor's
// classes hold (TransportManager.C, CpuGaugeCollector.g), so it writes to logcat under the
// monitor's tag.
package com.google.firebase.perf.logging;

import android.util.Log;

public final class AndroidLogger {
    private static final String TAG = "FirebasePerformance";

    public void a(String message) {
        Log.d(TAG, message);
    }
}
