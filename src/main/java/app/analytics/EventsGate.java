/*
 * Decides whether analytics events are restricted. isRestricted returns true only when the context
 * is not limited, restricted mode is off and ConfigGate reports a loaded configuration. Any
 * throwable is passed to CrashSafeGuard and yields false. Once CrashSafeGuard flags EventsGate or
 * ConfigGate as crashing, that check is skipped and read as false. ConfigGate.available is a
 * static cache that the first successful lookup fills.
 */
package app.analytics;

import android.content.Context;

import app.callback.ExecutorHolder;

import app.safety.CrashSafeGuard;

import app.ui.listeners.JsonParser;

import app.util3.MiscUtils;

import java.util.Set;

public final class EventsGate {

    public static final EventsGate INSTANCE = new EventsGate();

    public static final Set<String> excludedEvents = MiscUtils.setOf(
            new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    /**
     * A null cache is read as "not available", so failures and crash flags all fall through to
     * false.
     */
    public static final boolean isRestricted() {
        boolean crashing = CrashSafeGuard.isCrashing(EventsGate.class);
        boolean restricted = false;
        if (crashing) {
            return false;
        }
        try {
            if (!ExecutorHolder.isLimited(ExecutorHolder.getContext()) && !JsonParser.isRestrictedMode()) {
                ConfigGate gate = ConfigGate.INSTANCE;
                boolean available;
                // If ConfigGate is flagged as crashing, no load is attempted and the cache is left
                // as it is.
                if (!CrashSafeGuard.isCrashing(ConfigGate.class)) {
                    try {
                        // The lookup runs once; its result is cached.
                        if (ConfigGate.available == null) {
                            Context context = ExecutorHolder.getContext();
                            // A null load result caches false as well, so a config that fails once
                            // is not retried on later calls.
                            ConfigGate.available = ConfigGate.INSTANCE.load(context) != null;
                        }
                        Boolean cached = ConfigGate.available;
                        if (cached != null) {
                            available = cached;
                        } else {
                            available = false;
                        }
                    } catch (Throwable e) {
                        CrashSafeGuard.handleThrowable(ConfigGate.class, e);
                        available = false;
                    }
                } else {
                    available = false;
                }
                if (available) {
                    restricted = true;
                }
            }
            return restricted;
        } catch (Throwable e) {
            CrashSafeGuard.handleThrowable(EventsGate.class, e);
            return false;
        }
    }
}
