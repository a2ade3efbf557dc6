/*
 * Builds Kotlin function references. One form is bound to an OnBackPressedDispatcher's no-argument
 * updateEnabledCallbacks; the other has no receiver and takes its arity, owner, name and signature
 * from the caller.
 */
package app.util3;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class BackPressedCallableRef extends FunctionReferenceImpl {
    public BackPressedCallableRef(OnBackPressedDispatcher onBackPressedDispatcher) {
        // Arity 0 matches the signature "()V": no parameters and a void return.
        super(0, onBackPressedDispatcher, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    public BackPressedCallableRef(int arity, Class owner, String name, String signature) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, 0);
    }
}
