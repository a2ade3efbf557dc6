package monitoring

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.anrreport.ANRDetector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The ANR check that ModeDispatcher schedules every 500 ms on scheduler: task asks the
 * Facebook SDK's ANRDetector whether this process is in the not-responding state.
 */
object PeriodicTimer {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val task = Runnable {
        try {
            val activityManager = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ANRDetector.checkProcessError(activityManager)
        } catch (e: Exception) {
            // A failed check waits for the next run.
        }
    }
}
