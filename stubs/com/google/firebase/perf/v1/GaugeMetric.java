// Stand-in for com.google.firebase:firebase-perf (v1.GaugeMetric, a protobuf message), which no
// registry serves. The CPU readings of one session that GaugeManager collected, put into a
// PerfMetric by PerfMetric.N.
package com.google.firebase.perf.v1;

import java.util.List;

public final class GaugeMetric {
    public final String sessionId;
    public final List<CpuMetricReading> cpuMetricReadings;

    public GaugeMetric(String sessionId, List<CpuMetricReading> cpuMetricReadings) {
        this.sessionId = sessionId;
        this.cpuMetricReadings = cpuMetricReadings;
    }
}
