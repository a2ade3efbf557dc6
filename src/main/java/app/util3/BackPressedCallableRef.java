package app.util3;

import androidx.activity.OnBackPressedDispatcher;

public class BackPressedCallableRef extends FunctionRef {
    public BackPressedCallableRef(OnBackPressedDispatcher onBackPressedDispatcher) {
        // Bound reference to updateEnabledCallbacks with no arguments. The dispatcher is captured
        // as the receiver.
        super(0, onBackPressedDispatcher, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V");
    }

    public BackPressedCallableRef(int arity, Class owner, String name, String signature) {
        // Unbound form: no receiver is captured.
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature);
    }
}
