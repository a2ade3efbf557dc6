package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable implementation that takes a unique value and performs an action on it upon disposal.
 */

public abstract class ValueDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public ValueDisposable(T value) {
        super(value);
        // A null value is rejected because null in the reference is what marks this object as
        // disposed.
        if ((value) == null) {
            throw new NullPointerException("value is null");
        }
    }

    public abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // The plain read skips the atomic swap once disposed. getAndSet hands the value to only
        // one caller, so onDispose runs at most once.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }
}
