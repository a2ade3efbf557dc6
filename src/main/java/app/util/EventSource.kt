package app.util

/**
 * Something that tells listeners about itself: an Event says how one listener is told
 * (ModeDispatcher passes the source on unchanged).
 */
interface EventSource {

    interface Listener {
        fun onEvent(source: EventSource)
    }

    interface Event {
        fun dispatch(listener: Listener, source: EventSource)
    }
}
