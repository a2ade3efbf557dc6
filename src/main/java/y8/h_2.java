package y8;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import f9.j_2;

/**
 * An observer that queues every event it gets, so a blocked thread can take them one by one.
 * It holds the upstream handle; dispose swaps in v8.c_2.DISPOSED and queues m so that a thread
 * waiting on the queue wakes up.
 */
public final class h_2<T> extends AtomicReference<s8.b_2> implements r8.p_2<T>, s8.b_2 {
    private static final long serialVersionUID = 1L;

    /** Queued when the observer is disposed. */
    public static final Object m = new Object();

    public final Queue<Object> queue;

    public h_2(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void onSubscribe(s8.b_2 disposable) {
        // Only the first handle is kept; a later one, or one arriving after dispose, is released.
        if (!compareAndSet(null, disposable)) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(T value) {
        queue.offer(j_2.next(value));
    }

    @Override
    public void onError(Throwable throwable) {
        queue.offer(j_2.error(throwable));
    }

    @Override
    public void onComplete() {
        queue.offer(j_2.complete());
    }

    @Override
    public void dispose() {
        s8.b_2 current = getAndSet(v8.c_2.DISPOSED);
        if (current != v8.c_2.DISPOSED) {
            if (current != null) {
                current.dispose();
            }
            queue.offer(m);
        }
    }
}
