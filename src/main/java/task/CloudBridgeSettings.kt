package task

/** The Conversions API gateway (cloudbridge) settings request of ModeDispatcher mode 3: its log tag. */
object CloudBridgeSettings {
    @JvmField
    val TAG: String? = CloudBridgeSettings::class.java.canonicalName
}
