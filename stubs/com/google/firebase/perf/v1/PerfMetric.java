// Stand-in for com.google.firebase:firebase-perf (v1.PerfMetric, the protobuf message that the
// performance monitor hands to datatransport), which no registry serves. Only the members the app
// calls: toByteArray(), the bytes that the transport sends (app/util/ModeDispatcher.kt); S(), its
// Builder and the setters P and N, with which SwitchTaskB/C build a metric of a network request
// or of gauges for TransportManager.g.
package com.google.firebase.perf.v1;

public final class PerfMetric {
    /** The message's fields in protobuf wire format; an empty message has none. */
    private byte[] encoded = new byte[0];

    public byte[] toByteArray() {
        return encoded.clone();
    }

    /** The network request this metric reports (P), or null. */
    public NetworkRequestMetric networkRequestMetric;
    /** The gauges this metric reports (N), or null. */
    public GaugeMetric gaugeMetric;

    /** A new builder (SwitchTaskB/C). */
    public static Builder S() {
        return new Builder();
    }

    /** Sets the network request that metric reports (SwitchTaskB kind 5). */
    public static void P(PerfMetric metric, NetworkRequestMetric networkRequestMetric) {
        metric.networkRequestMetric = networkRequestMetric;
    }

    /** Sets the gauges that metric reports (SwitchTaskC, GaugeManager). */
    public static void N(PerfMetric metric, GaugeMetric gaugeMetric) {
        metric.gaugeMetric = gaugeMetric;
    }

    /** Builds one PerfMetric: q() makes the message, m is the message being built. */
    public static final class Builder {
        public PerfMetric m;

        /** Makes the message to be built, once; the setters then fill m. */
        public void q() {
            if (m == null) {
                m = new PerfMetric();
            }
        }
    }
}
