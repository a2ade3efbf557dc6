/*
 * Keeps ActivityTracker's static fields in step with the activity lifecycle: a count of activities
 * created and not yet destroyed, and the last one resumed; the other four callbacks do nothing.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import tracking.ActivityTracker;

/** Registered by BaseApplication: keeps ActivityTracker's count and current activity. */
public final class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTracker.activeCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing is ignored, so this still points at an activity that has left the foreground,
        // until it is destroyed.
        ActivityTracker.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.activeCount--;
        // Clears only a matching activity, so if B resumed after A, A's later destruction leaves B
        // current.
        if (ActivityTracker.currentActivity == activity) {
            ActivityTracker.currentActivity = null;
        }
    }
}
