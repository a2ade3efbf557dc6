// Stand-in for com.google.firebase:firebase-perf (util.Timer), which no registry serves. A point in
// time as the performance monitor keeps it: the wall clock when the timer was made, and a
// monotonic clock to measure from it (SwitchTaskA hands one to CpuGaugeCollector.b).
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public final class Timer {
    /** Wall-clock time of the timer's making, in microseconds since the epoch. */
    private final long wallMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    private final long startNanos = System.nanoTime();

    /** The wall-clock time now, in microseconds since the epoch, measured on the monotonic clock. */
    public long currentTimestampMicros() {
        return wallMicros + TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
