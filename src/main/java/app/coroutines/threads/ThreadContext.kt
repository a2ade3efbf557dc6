/*
 * Switches a coroutine context's thread-context elements in and back out. updateThreadContext
 * counts them and returns a marker for none, the lone element's old value for one, or a
 * ThreadContextState for several. restoreThreadContext takes that same value and undoes the
 * switch.
 */
package app.coroutines.threads

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
internal val countAll = CountElements
internal val findOne = FindFirstElement
internal val toState = CollectState
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very easy case
    if (oldState is ThreadContextState) {
        // slow case: restore every stored element in reverse order
        for (i in oldState.elements.indices.reversed()) {
            // Undone in reverse, so the first element updated is the last one restored.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // fast case
        val element = context.fold<Any?>(null, findOne) ?: throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
        @Suppress("UNCHECKED_CAST")
        (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    val oldState = oldState ?: context.fold(0, countAll)!!
    if (oldState == 0) return NO_THREAD_ELEMENTS // very easy case
    if (oldState is Int) return context.fold(ThreadContextState(context, oldState), toState)
    return (oldState as ThreadContextElement<*>).updateThreadContext(context)
}
