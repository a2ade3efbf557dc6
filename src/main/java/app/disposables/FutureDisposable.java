/*
 * Disposal cancels the wrapped Future once, passing true so that a task already running may be
 * interrupted.
 */
package app.disposables;

import java.util.concurrent.Future;

public final class FutureDisposable extends ValueDisposable<Future<?>> {

    private static final long serialVersionUID = 6545242830671168775L;

    /**
     * The constructor always sets this to true.
     */
    public final boolean mayInterruptOnCancel;

    public FutureDisposable(Future<?> future) {
        super(future);
        mayInterruptOnCancel = true;
    }

    @Override
    public void onDispose(Future<?> future) {
        future.cancel(mayInterruptOnCancel);
    }
}
