package monitoring

import com.facebook.internal.instrument.anrreport.ANRHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start of the ANR reports (ModeDispatcher's default mode): started lets the start run once,
 * and initialize sends the ANR reports that the Facebook SDK saved before.
 */
object FeatureScheduler {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun initialize() = ANRHandler.sendANRReports()
}
