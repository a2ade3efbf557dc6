package app.events;

import com.facebook.appevents.AppEventsLoggerImpl;

import java.util.concurrent.Executor;

/**
 * The Facebook SDK's app-events logger as the copied SDK code reads it: its tag and the executor
 * its background work runs on (the SDK's own, made by Setup.initExecutor).
 */
public final class LoggerImpl {
    public static final String LOG_TAG = "com.facebook.appevents.AppEventsLoggerImpl";

    private static Executor executor;

    private LoggerImpl() {
    }

    /** The executor of the app events' background work; null until Setup.initExecutor has run. */
    public static synchronized Executor getExecutor() {
        return executor;
    }

    public static final class Setup {
        private Setup() {
        }

        /** Takes the SDK's app-events executor, which the SDK makes on first use. */
        public static void initExecutor() {
            synchronized (LoggerImpl.class) {
                if (executor == null) {
                    executor = AppEventsLoggerImpl.getAnalyticsExecutor();
                }
            }
        }
    }
}
