package callbacks

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler

/**
 * Answers of the Facebook SDK's feature manager for the instrument start-up (ModeDispatcher
 * mode 1): once the feature is on, kind 5 starts the crash reports and kind 3 the error reports.
 */
class FeatureCallback(private val kind: Int) : FeatureManager.Callback {

    override fun onCompleted(enabled: Boolean) {
        if (!enabled) return
        when (kind) {
            5 -> CrashHandler.enable()
            3 -> ErrorReportHandler.enable()
        }
    }
}
