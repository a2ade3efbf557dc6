// Stand-in for com.google.firebase:firebase-perf (session.gauges.GaugeManager), which no registry
// serves. Sends the CPU readings that its collector took as the gauges of a session, through the
// TransportManager: d(...) is the periodic step (one more reading, then send), c(...) the last
// send when collection stops (SwitchTaskB kind 4 and SwitchTaskD's default kind run them).
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.CpuMetricReading;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.PerfMetric;

import java.util.ArrayList;
import java.util.List;

public final class GaugeManager {
    private final CpuGaugeCollector cpuGaugeCollector;
    private final TransportManager transportManager;

    public GaugeManager(CpuGaugeCollector cpuGaugeCollector, TransportManager transportManager) {
        this.cpuGaugeCollector = cpuGaugeCollector;
        this.transportManager = transportManager;
    }

    /** Sends what was collected for sessionId, when collection stops. */
    public static void c(GaugeManager gaugeManager, String sessionId, ApplicationProcessState state) {
        gaugeManager.flush(sessionId, state);
    }

    /** Takes one reading now and sends what was collected for sessionId. */
    public static void d(GaugeManager gaugeManager, String sessionId, ApplicationProcessState state) {
        CpuMetricReading reading = gaugeManager.cpuGaugeCollector.b(new Timer());
        if (reading != null) {
            gaugeManager.cpuGaugeCollector.a.add(reading);
        }
        gaugeManager.flush(sessionId, state);
    }

    private void flush(String sessionId, ApplicationProcessState state) {
        List<CpuMetricReading> readings = new ArrayList<>();
        CpuMetricReading reading;
        while ((reading = cpuGaugeCollector.a.poll()) != null) {
            readings.add(reading);
        }
        PerfMetric.Builder builder = PerfMetric.S();
        builder.q();
        PerfMetric.N(builder.m, new GaugeMetric(sessionId, readings));
        transportManager.g(builder, state);
    }
}
