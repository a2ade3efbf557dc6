package app.upload2

import android.util.Log
import androidx.lifecycle.ViewModel

/**
 * Base of the view models and repositories: it reports the screens shown and the taps made, each
 * as one analytics event (category, action, label, screen).
 */
open class AnalyticsTracker : ViewModel() {

    /** Reports that the screen named [screenName] is on show. */
    fun trackScreen(screenName: String) {
        report("screen_view", "screen_name=$screenName")
    }

    /**
     * True when a response arrived to show. A missing one (the call failed or its answer could
     * not be read) is logged and gives false.
     */
    fun handleError(response: Any?): Boolean {
        if (response == null) {
            Log.e(TAG, "No response to show")
            return false
        }
        return true
    }

    companion object {
        private const val TAG = "AnalyticsTracker"

        @JvmStatic
        fun trackEvent(category: String, action: String, label: String, screenName: String) {
            report(
                "event",
                "category=$category, action=$action, label=$label, screen_name=$screenName"
            )
        }

        private fun report(name: String, params: String) {
            Log.d(TAG, "$name: $params")
        }
    }
}
