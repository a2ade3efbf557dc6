// Stand-in for com.google.firebase:firebase-perf (v1.CpuMetricReading, a protobuf message), which
// no registry serves. One reading of the CPU time the app's process has used
// (CpuGaugeCollector.b).
package com.google.firebase.perf.v1;

public final class CpuMetricReading {
    public final long clientTimeUs;
    public final long userTimeUs;
    public final long systemTimeUs;

    public CpuMetricReading(long clientTimeUs, long userTimeUs, long systemTimeUs) {
        this.clientTimeUs = clientTimeUs;
        this.userTimeUs = userTimeUs;
        this.systemTimeUs = systemTimeUs;
    }
}
