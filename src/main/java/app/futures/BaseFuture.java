package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that is completed once, from outside: value is null while it is pending, then the
 * result, a Failure or a Cancelled. Listeners run on their executors once it is done.
 */
public abstract class BaseFuture<V> implements ListenableFuture<V> {
    /** The value of a future that was cancelled (SwitchTaskE kind 1 tests for it). */
    public static final class Cancelled {
        public final boolean interrupted;

        Cancelled(boolean interrupted) {
            this.interrupted = interrupted;
        }
    }

    /** The value of a future that failed. */
    static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    /** The value of a future whose result is null. */
    private static final Object NULL = new Object();

    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    /** Completes the future with the result, unless it is done already. */
    protected boolean set(V result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(Throwable cause) {
        return complete(new Failure(cause));
    }

    private boolean complete(Object completed) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = completed;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancelled(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (value == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public synchronized V get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    @SuppressWarnings("unchecked")
    private V result() throws ExecutionException {
        Object done = value;
        if (done instanceof Cancelled) {
            throw new CancellationException("The future was cancelled");
        }
        if (done instanceof Failure) {
            throw new ExecutionException(((Failure) done).cause);
        }
        return done == NULL ? null : (V) done;
    }
}
