package app.monitor

/** Something that is switched on or off; its listeners are told each new state. */
class StateMonitor {
    /** Told the new state: true when it was switched on. */
    fun interface Listener {
        fun onStateChanged(enabled: Boolean)
    }
}
