/*
 * Wraps a function as a PreChangeListener that hands on every ListChanges unchanged;
 * CallbackDispatcher calls pre-change listeners only when added and removed are both empty, so the
 * function runs only then.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import app.dispatch.listeners.PreChangeListener;
import app.util3.Intrinsics;

public final class ForwardingChangeCallback implements PreChangeListener {
    public final Function1 block;

    public ForwardingChangeCallback(Function1 function1) {
        this.block = function1;
    }

    @Override // app.dispatch.listeners.PreChangeListener
    public final void onChanged(ListChanges listChanges) {
        Function1 function1 = this.block;
        Intrinsics.checkNotNullParameter("$tmp0", function1);
        function1.invoke(listChanges);
    }
}
