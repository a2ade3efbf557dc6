/*
 * Runs a flow's block against a SafeCollector built from the caller's collector and coroutine
 * context, then releases that collector once the block ends.
 */
package app.flow

import app.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class AbstractFlow<T> : Flow<T> {

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Collection runs the block held by the BlockFlow subclass.
            (this as BlockFlow<T>).block(safeCollector)
        } finally {
            // Runs even when the block throws.
            safeCollector.releaseIntercepted()
        }
    }

}
