package app.login

object AppLog {
    private var logger: AppLogger? = null
    /**
     * Creates the logger on first use and returns that same instance afterwards.
     */
    fun getLogger(): AppLog.LogInterface {
        if (logger == null)
            logger = AppLogger()
        return logger!!
    }

    fun logInfo(tag: String, logText: String) {
        (getLogger() as AppLogger).info(tag, logText)
    }

    fun logDebug(tag: String, logText: String) {
        (getLogger() as AppLogger).debug(tag, logText)
    }

    interface LogInterface
}
