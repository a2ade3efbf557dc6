package app.time;

import java.util.concurrent.TimeUnit;

/** The units of a duration, each with its TimeUnit (MiscUtils.convertTime converts between them). */
public enum DurationScale {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    private final TimeUnit timeUnit;

    DurationScale(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    /** The TimeUnit of this scale, under the name MiscUtils.convertTime calls. */
    public final TimeUnit getTimeUnit$kotlin_stdlib() {
        return timeUnit;
    }
}
