// Stand-in for com.google.firebase:firebase-perf (transport.TransportManager), which no registry
// serves. The performance monitor's outlet: g(builder, state) finishes the metric being built and
// hands it on. Nothing is sent to Firebase here: the metric is written to the monitor's log.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

public final class TransportManager {
    public static final AndroidLogger C = new AndroidLogger();

    /** Finishes the metric in builder, taken while the app was in state, and logs it. */
    public void g(PerfMetric.Builder builder, ApplicationProcessState state) {
        builder.q();
        PerfMetric metric = builder.m;
        if (metric.gaugeMetric != null) {
            C.a("Logging gauges of session " + metric.gaugeMetric.sessionId + " ("
                    + metric.gaugeMetric.cpuMetricReadings.size() + " CPU readings) in " + state);
        } else if (metric.networkRequestMetric != null) {
            C.a("Logging a network request metric in " + state);
        }
    }
}
