/*
 * Bundles small callbacks into one class, where the constructor integer picks the behaviour in
 * both roles. As a task failure listener it logs the exception through the shared AppLogger. As a
 * Firebase component factory it builds the object that matches its kind. The same kind value
 * drives both methods and is fixed at construction, so an instance always takes the same branch.
 * Any value not listed, including negatives, falls to the else branch of each method.
 */
package app.voucher.share

import android.content.Context
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.Qualified
import java.util.concurrent.ScheduledExecutorService
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import app.login.AppLog
import app.login.AppLogger

class CallbackDispatcher(private val kind: Int) :
    OnFailureListener, ComponentFactory<Any> {

    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                // Kind 0 logs a prefixed message under the same tag the share-link classes use.
                val text = "Error in Share Short Link => $exception"
                // Create the shared logger on first use
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                // The cast succeeds only if the stored logger is an AppLogger, and the check above
                // has already filled a null field.
                val logger = AppLog.logger as AppLogger
                logger.d("ImageUtils", text)
            }

            1 -> {
                val text = exception.toString()
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val logger = AppLog.logger as AppLogger
                logger.d("Refer and earn ::", text)
            }

            else -> {
                if (AppLog.logger == null) {
                    AppLog.logger = AppLogger()
                }
                val logger = AppLog.logger as AppLogger
                // Every other kind passes the exception object itself to the info method, not a
                // built string.
                logger.i(exception)
            }
        }
    }

    override fun create(container: ComponentContainer): Any =
        when (kind) {
            0 -> AbtRegistrar.a(container)
            // Kind 1 is the shared background executor.
            1 -> container.get(Qualified.qualified(Background::class.java, ScheduledExecutorService::class.java))
            // The transport runtime is initialized with the app Context first, because getInstance
            // relies on that call having run before a factory can be made.
            2 -> container.get(Context::class.java).let { TransportRuntime.initialize(it); TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE) }
            else -> FirebasePerfRegistrar.a(container)
        }

}
