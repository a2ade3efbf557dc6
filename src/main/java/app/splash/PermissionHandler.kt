package app.splash

import app.dispatch.ListChanges
import app.permissions.PermissionResult

/** The answers to a permission request that ImageSaveTarget's answer listener tells apart. */
enum class PermissionHandler {
    AlwaysGranted,
    AlwaysDenied,
    ConditionallyGranted,
    Denied;

    companion object {
        /**
         * The answer that a CallbackDispatcher reports (a ListChanges): a permission denied for good
         * (added) gives AlwaysDenied, one denied that may be asked again (removed) Denied, else
         * AlwaysGranted.
         */
        fun of(answer: Any?): PermissionHandler {
            val changes = answer as ListChanges
            return when {
                changes.hasAdded() -> AlwaysDenied
                changes.hasRemoved() -> Denied
                else -> AlwaysGranted
            }
        }
    }
}

/** ImageSaveTarget's name for the request's CallbackDispatcher, which ExceptionUtils hands back as value. */
val PermissionResult.dispatcher: Any? get() = value
