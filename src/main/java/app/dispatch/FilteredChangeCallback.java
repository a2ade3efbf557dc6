/*
 * Wraps a function as a ChangeListener that hands on the ListChanges only when its added or
 * removed list is non-empty; CallbackDispatcher calls change listeners on every dispatch, so this
 * skips the no-change case.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import app.dispatch.listeners.ChangeListener;
import app.util3.Intrinsics;

public final class FilteredChangeCallback implements ChangeListener {
    public final Function1 block;

    public FilteredChangeCallback(Function1 function1) {
        this.block = function1;
    }

    @Override // app.dispatch.listeners.ChangeListener
    public final void onChanged(ListChanges changes) {
        Function1 function1 = this.block;
        Intrinsics.checkNotNullParameter("$block", function1);
        if (changes.hasRemoved() || changes.hasAdded()) {
            function1.invoke(changes);
        }
    }
}
