/*
 * Fold step returning the first ThreadContextElement met; once one is held, later elements are
 * ignored, and null stays if none occurs.
 */
package app.coroutines.threads

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object FindFirstElement : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(oldValue: Any?, element: CoroutineContext.Element): Any? =
            oldValue as ThreadContextElement<*>?
                    ?: (element as? ThreadContextElement<*>)
}
