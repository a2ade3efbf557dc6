// Stand-in for com.google.firebase:firebase-perf (session.gauges.CpuGaugeCollector), which no
// registry serves. b(timer) reads the CPU time the process has used so far from /proc (user and
// system ticks, turned into microseconds); a holds the readings until GaugeManager sends them.
package com.google.firebase.perf.session.gauges;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class CpuGaugeCollector {
    public static final AndroidLogger g = new AndroidLogger();

    /** The readings taken and not yet sent, oldest first. */
    public final ConcurrentLinkedQueue<CpuMetricReading> a = new ConcurrentLinkedQueue<>();

    private final long clockTicksPerSecond = clockTicksPerSecond();

    /** The process's CPU time now, or null when /proc can't be read. */
    public CpuMetricReading b(Timer timer) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            // The fields after the command name, which is in parentheses and may hold spaces:
            // state is the first, utime the 12th and stime the 13th.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            long userTicks = Long.parseLong(fields[11]);
            long systemTicks = Long.parseLong(fields[12]);
            return new CpuMetricReading(timer.currentTimestampMicros(), ticksToMicros(userTicks),
                    ticksToMicros(systemTicks));
        } catch (IOException | RuntimeException e) {
            g.a("Unable to read the CPU time of the process: " + e);
            return null;
        }
    }

    private long ticksToMicros(long ticks) {
        return TimeUnit.SECONDS.toMicros(ticks) / clockTicksPerSecond;
    }

    private static long clockTicksPerSecond() {
        try {
            long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
            return ticks > 0 ? ticks : 100;
        } catch (Throwable e) {
            // Linux's usual USER_HZ where the platform can't be asked.
            return 100;
        }
    }
}
