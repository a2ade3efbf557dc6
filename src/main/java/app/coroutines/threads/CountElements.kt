/*
 * Fold step counting ThreadContextElements from 0: the first one found yields that element itself,
 * a second gives 2, a third 3, and other elements pass the value through.
 */
package app.coroutines.threads

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object CountElements : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(oldValue: Any?, element: CoroutineContext.Element): Any? =
            if (element is ThreadContextElement<*>)
                (oldValue as? Int ?: 1).takeIf { it != 0 }?.let { it + 1 } ?: element else
                oldValue
}
