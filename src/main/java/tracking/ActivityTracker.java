package tracking;

import android.app.Activity;

/**
 * Which of the app's activities are alive, kept by lifecycle.AppActivityLifecycleCallbacks. The
 * push paths read it: with no live activity they open the app from SplashActivity.
 */
public final class ActivityTracker {
    /** Activities created and not yet destroyed. */
    public static int activeCount;
    /** The activity resumed last; null once it is destroyed. */
    public static Activity currentActivity;

    private ActivityTracker() {
    }
}
