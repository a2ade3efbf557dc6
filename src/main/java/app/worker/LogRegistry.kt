package app.worker

import androidx.work.Logger

/** WorkManager's logger (androidx.work.Logger) for the copied work code. */
object LogRegistry {
    @JvmStatic
    fun getLogger(): WorkLog = WorkLog

    object WorkLog {
        fun logInfo(tag: String, message: String) = Logger.get().info(tag, message)
    }
}
