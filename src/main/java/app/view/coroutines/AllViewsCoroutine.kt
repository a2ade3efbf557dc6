/*
 * Yields the given view first, then every descendant when it is a ViewGroup.
 */
package app.view.coroutines

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.allViewsCoroutine(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
