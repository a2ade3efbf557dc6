package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class DropWhileCollector<T>(
    @JvmField val state: Ref.BooleanRef,
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Once one value has passed, state stays true and every later value skips the predicate
        // and goes straight downstream.
        if (state.element) {
            downstream.emit(value)
            return
        }

        if (predicate(value)) { // predicate still holds
            return // keep dropping
        }

        // predicate does not hold now & going to pass downstream
        state.element = true
        downstream.emit(value)
    }


}
