package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A BaseFuture that takes its outcome from another future (setFuture): the other's result,
 * failure or cancellation once it is done; cancelling this one cancels the other.
 */
public final class ResultFuture<V> extends BaseFuture<V> {

    public boolean setFuture(ListenableFuture<? extends V> future) {
        if (isDone()) {
            return false;
        }
        future.addListener(() -> {
            try {
                set(future.get());
            } catch (CancellationException e) {
                cancel(false);
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                setException(e);
            }
        }, Runnable::run);
        addListener(() -> {
            if (isCancelled()) {
                future.cancel(((Cancelled) value).interrupted);
            }
        }, Runnable::run);
        return true;
    }
}
