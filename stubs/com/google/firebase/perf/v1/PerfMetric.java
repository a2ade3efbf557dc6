// Stand-in for com.google.firebase:firebase-perf (v1.PerfMetric, the protobuf message that the
// performance monitor hands to datatransport), which no registry serves. Only the members the app
// calls: toByteArray(), the bytes that the transport sends (app/util2/ModeDispatcher.kt).
package com.google.firebase.perf.v1;

public final class PerfMetric {
    /** The message's fields in protobuf wire format; an empty message has none. */
    private byte[] encoded = new byte[0];

    public byte[] toByteArray() {
        return encoded.clone();
    }
}
