package tracking

import android.app.Activity

/**
 * Which of the app's activities are alive, kept by lifecycle.AppActivityLifecycleCallbacks: the
 * push handlers open NotificationsActivity while one is, and SplashActivity otherwise.
 */
object ActivityTracker {
    @JvmField
    var activeCount = 0

    @JvmField
    var currentActivity: Activity? = null
}
