package app.coroutines.threads

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The saved thread-context values of a context with two or more ThreadContextElements:
 * CollectState fills one slot per element as it updates it, and restoreThreadContext undoes
 * them from the last slot back.
 */
internal class ThreadContextState(@JvmField val context: CoroutineContext, n: Int) {
    /** The value each element returned from updateThreadContext, by slot. */
    @JvmField val values = arrayOfNulls<Any>(n)

    /** The element of each slot. */
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    /** The next free slot. */
    @JvmField var index = 0
}
