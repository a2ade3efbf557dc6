package app.flow

import app.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class NullFlowCollector<T> : FlowCollector<T> {

    suspend fun runSafely() {
        val safeCollector = SafeCollector<T>(null, coroutineContext)
        try {
            // There is no action to run on the safe collector, so this always fails.
            throw NullPointerException()
        } finally {
            // The try body always throws, so this is the only step that completes.
            safeCollector.releaseIntercepted()
        }
    }

    // Emitting is not supported.
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

}
