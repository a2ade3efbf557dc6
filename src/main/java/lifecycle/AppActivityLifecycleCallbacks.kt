package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import tracking.ActivityTracker

/** Keeps ActivityTracker: the count of live activities and the one in front. */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.activeCount++
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (ActivityTracker.currentActivity === activity) {
            ActivityTracker.currentActivity = null
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityTracker.activeCount--
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
