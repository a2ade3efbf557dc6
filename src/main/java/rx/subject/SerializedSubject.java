/*
 * Serializes calls into a wrapped subject so that only one thread at a time calls its Observer
 * methods. The emitting flag, guarded by this object's lock, marks that some thread is delivering.
 * Other callers wrap their event with NotificationLite and add it to the queue instead. After
 * delivering, onNext and onSubscribe take the queue under the lock and pass it to its b method
 * with this subject as the predicate, and its test forwards each entry to the wrapped subject.
 * Subscribers attach directly to the wrapped subject.
 */
package rx.subject;

import app.disposables.Disposable;
import app.reactive.AppendOnlyLinkedArrayList;
import app.reactive.NotificationLite;
import app.reactive.Observer;

public final class SerializedSubject<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    public final Subject<T> actual;
    /**
     * Set once by the first terminal call. It is volatile so the unlocked check at the start of
     * each method sees it, and each method repeats the check under the lock.
     */
    public volatile boolean done;
    public boolean emitting;
    /**
     * Created on demand by a caller that finds another thread emitting. The emitting thread sets
     * it back to null when it takes the queue.
     */
    public AppendOnlyLinkedArrayList<Object> queue;

    public SerializedSubject(SourceSubject subject) {
        this.actual = subject;
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
            // Another thread is delivering, so the completion is queued for that thread to pass
            // on.
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> pending = this.queue;
                if (pending == null) {
                    pending = new AppendOnlyLinkedArrayList<>();
                    this.queue = pending;
                }
                pending.a(NotificationLite.complete());
                return;
            }
            this.emitting = true;
        }
        this.actual.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        boolean terminated;
        if (this.done) {
            io.reactivex.plugins.RxJavaPlugins.onError(throwable);
            return;
        }
        synchronized (this) {
            terminated = true;
            // A racing terminal call may have set done between the first check and taking the
            // lock. In that case terminated stays true and the error goes to RxJavaPlugins.
            if (!this.done) {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyLinkedArrayList<>();
                        this.queue = pending;
                    }
                    // The error is stored in the queue's first slot
                    pending.a[0] = NotificationLite.error(throwable);
                    return;
                }
                this.emitting = true;
                terminated = false;
            }
        }
        if (terminated) {
            io.reactivex.plugins.RxJavaPlugins.onError(throwable);
            return;
        }
        this.actual.onError(throwable);
    }

    @Override
    public void onNext(T value) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> pending = this.queue;
                if (pending == null) {
                    pending = new AppendOnlyLinkedArrayList<>();
                    this.queue = pending;
                }
                pending.a(NotificationLite.next(value));
                return;
            }
            this.emitting = true;
        }
        // Delivered outside the lock so that a slow observer does not block other callers, which
        // only queue while emitting is true.
        this.actual.onNext(value);
        // Replay anything queued by other threads while emitting
        while (true) {
            AppendOnlyLinkedArrayList<Object> pending;
            synchronized (this) {
                pending = this.queue;
                // emitting is cleared under the lock and only once the queue is empty, so no event
                // queued by another thread is left behind.
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            pending.b(this);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        boolean cancel = true;
        // A disposable that arrives after termination is disposed instead of being passed on.
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> pending = this.queue;
                        if (pending == null) {
                            pending = new AppendOnlyLinkedArrayList<>();
                            this.queue = pending;
                        }
                        pending.a(NotificationLite.disposable(disposable));
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            disposable.dispose();
            return;
        }
        this.actual.onSubscribe(disposable);
        // Replay anything queued by other threads while emitting
        while (true) {
            AppendOnlyLinkedArrayList<Object> pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            pending.b(this);
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.actual.subscribe(observer);
    }

    @Override
    public boolean test(Object obj) {
        // Called for each queued entry and returns whatever acceptFull returns for that entry.
        return NotificationLite.acceptFull(obj, this.actual);
    }
}
