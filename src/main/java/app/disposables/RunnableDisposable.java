/*
 * Runs the wrapped Runnable on the first disposal only, because ValueDisposable clears the value
 * before it calls onDispose.
 */
package app.disposables;

/**
 * A Disposable container that manages a Runnable action.
 */

public final class RunnableDisposable extends ValueDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        // A null value marks disposal, so a disposed instance prints disposed=true.
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }

    @Override
    public void onDispose(Runnable value) {
        value.run();
    }
}
