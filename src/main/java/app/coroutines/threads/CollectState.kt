/*
 * Fold step that applies each ThreadContextElement to the state's context and records the element,
 * with the old value it returned, at the state's next slot, advancing the index.
 */
package app.coroutines.threads

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object CollectState : Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = oldValue
            state.index = index + 1
            @Suppress("UNCHECKED_CAST")
            state.elements[index] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
