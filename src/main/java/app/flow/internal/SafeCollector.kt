package app.flow.internal

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * Hands a flow's values on to the downstream collector: only from the coroutine that collects
 * (a value emitted from another coroutine would break the flow's context, so it is refused) and
 * only until releaseIntercepted ends the collection.
 */
internal class SafeCollector<T>(
    @JvmField val collector: FlowCollector<T>?,
    @JvmField val collectContext: CoroutineContext
) : FlowCollector<T> {

    private var released = false

    override suspend fun emit(value: T) {
        check(!released) { "Flow collection has ended; nothing more may be emitted" }
        val emitJob = currentCoroutineContext()[Job]
        check(emitJob === collectContext[Job]) {
            "Flow invariant is violated: emitted from $emitJob, but collected in ${collectContext[Job]}"
        }
        (collector ?: throw NullPointerException("No downstream collector")).emit(value)
    }

    /** Ends the collection: later emits fail. */
    fun releaseIntercepted() {
        released = true
    }
}
