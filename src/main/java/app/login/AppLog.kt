/*
 * Keeps one shared logger that is created on first use, and forwards the static log calls to it.
 * Each call goes through getLogger, which creates an AppLogger when the field is still null. The
 * instance property reads and writes that same field.
 */
package app.login

object AppLog {
    @JvmField
    var logger: AppLogger? = null

    /**
     * The same shared logger as [logger], under the name some callers use.
     */
    @JvmStatic
    var instance: AppLogger?
        get() = logger
        set(value) {
            logger = value
        }

    /**
     * Setting logger or instance to null makes the next call build a fresh AppLogger.
     */
    fun getLogger(): AppLog.LogInterface {
        if (logger == null)
            logger = AppLogger()
        return logger!!
    }

    /**
     * Unlike the other helpers, logInfo and logDebug cast to AppLogger, so they need the stored
     * logger to be that class.
     */
    @JvmStatic
    fun logInfo(tag: String, logText: String) {
        (getLogger() as AppLogger).info(tag, logText)
    }

    @JvmStatic
    fun logDebug(tag: String, logText: String) {
        (getLogger() as AppLogger).debug(tag, logText)
    }

    @JvmStatic
    fun debugLog(tag: String, logText: String?) = getLogger().d(tag, logText)

    @JvmStatic
    fun debug(tag: String, logText: String?) = getLogger().debug(tag, logText)

    @JvmStatic
    fun d(tag: String, logText: String?) = getLogger().d(tag, logText)

    @JvmStatic
    fun i(tag: String, logText: String?) = getLogger().info(tag, logText)

    /**
     * A null logText reaches logError as the text "null".
     */
    @JvmStatic
    fun e(tag: String, logText: String?) = getLogger().logError(tag, logText.toString())

    @JvmStatic
    fun log(tag: String, logText: String?) = getLogger().log(tag, logText)

    @JvmStatic
    fun logHandledException(exception: Throwable) = getLogger().i(exception)

    interface LogInterface {
        fun d(tag: String?, logText: String?)

        fun debug(tag: String?, logText: String?)

        fun info(tag: String?, logText: String?)

        fun log(tag: String?, logText: String?)

        fun logError(tag: String, str: String)

        fun error(logText: String?)

        fun i(exception: Throwable)
    }
}
