/*
 * Broadcasts each event it receives to the observers subscribed at that moment, with no replay of
 * earlier values. Subscribers are kept in an array that is never changed in place. subscribeActual
 * and remove build a new copy and swap it in by compare-and-set, retrying when another thread
 * changed it first, while onNext iterates a snapshot. onComplete or onError swaps in the
 * TERMINATED array, so later events are dropped and late subscribers get the stored error or the
 * completion at once. PublishSubscription ties one observer to the subject and removes itself when
 * disposed.
 */
package rx.subject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.disposables.Disposable;
import app.reactive.Observer;

public final class PublishSubject<T> extends Subject<T> {
    /**
     * TERMINATED and EMPTY are both zero-length but are separate arrays. The code compares them by
     * identity, so a subject with no subscribers is never taken for a finished one.
     */
    public static final PublishSubscription[] TERMINATED = new PublishSubscription[0];
    public static final PublishSubscription[] EMPTY = new PublishSubscription[0];
    /**
     * Written before the terminal swap in onError, so a subscriber that finds TERMINATED also sees
     * the error. It stays null after onComplete, which is how late subscribers tell the two
     * endings apart.
     */
    public Throwable error;
    public final AtomicReference<PublishSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY);

    /**
     * The inherited boolean is the disposed flag. compareAndSet in dispose lets only the first
     * call remove the subscription from the parent.
     */
    public static final class PublishSubscription<T> extends AtomicBoolean implements Disposable {
        private static final long serialVersionUID = 3562861878281475070L;
        public final Observer<? super T> downstream;
        public final PublishSubject<T> parent;

        public PublishSubscription(Observer<? super T> observer, PublishSubject<T> publishSubject) {
            this.downstream = observer;
            this.parent = publishSubject;
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }
    }

    @Override
    public void onComplete() {
        if (this.subscribers.get() == TERMINATED) {
            return;
        }
        // getAndSet hands the live array to only one caller, so each subscriber gets at most one
        // terminal event even if two terminal calls race. Disposed subscribers are skipped.
        for (PublishSubscription<T> publishSubscription : this.subscribers.getAndSet(TERMINATED)) {
            if (!publishSubscription.get()) {
                publishSubscription.downstream.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.subscribers.get() == TERMINATED) {
            // There is no subscriber left to receive a second terminal event, so it goes to
            // RxJavaPlugins.onError instead.
            io.reactivex.plugins.RxJavaPlugins.onError(throwable);
            return;
        }
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        this.error = throwable;
        for (PublishSubscription<T> publishSubscription : this.subscribers.getAndSet(TERMINATED)) {
            if (publishSubscription.get()) {
                // A disposed subscriber does not swallow the error; it is handed to RxJavaPlugins.onError.
                io.reactivex.plugins.RxJavaPlugins.onError(throwable);
            } else {
                publishSubscription.downstream.onError(throwable);
            }
        }
    }

    @Override
    public void onNext(T value) {
        if (this.subscribers.get() == TERMINATED) {
            return;
        }
        // A null value ends the subject with an error instead of being sent on.
        if (value == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // Iterates one snapshot. An observer added during this loop first sees the next value, and
        // one disposed during the loop is skipped by the get() check.
        for (PublishSubscription<T> publishSubscription : this.subscribers.get()) {
            if (!publishSubscription.get()) {
                publishSubscription.downstream.onNext(value);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Once the subject has terminated, an upstream disposable is disposed at once; otherwise
        // it is not kept.
        if (this.subscribers.get() == TERMINATED) {
            disposable.dispose();
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        PublishSubscription<T> publishSubscription = new PublishSubscription<>(observer, this);
        // onSubscribe runs before the observer is added, so the observer may dispose right away.
        // That dispose finds nothing to remove, which the check after the loop covers.
        observer.onSubscribe(publishSubscription);
        boolean added = true;
        // Copy-on-write add; retried until the swap succeeds or the subject has terminated
        while (true) {
            PublishSubscription<T>[] current = this.subscribers.get();
            added = false;
            if (current == TERMINATED) {
                break;
            }
            int length = current.length;
            // For example, with two subscribers the new array has length 3 and holds the new
            // subscription at index 2.
            PublishSubscription<T>[] next = new PublishSubscription[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = publishSubscription;
            AtomicReference<PublishSubscription<T>[]> reference = this.subscribers;
            // The swap is retried only while the array is unchanged. If another thread replaced
            // it, the outer loop rebuilds the copy from the newer array.
            do {
                if (reference.compareAndSet(current, next)) {
                    added = true;
                    break;
                }
            } while (reference.get() == current);
            if (added) {
                added = true;
                break;
            }
        }
        if (added) {
            // Catches a dispose that happened during onSubscribe or while the swap was in
            // progress.
            if (publishSubscription.get()) {
                remove(publishSubscription);
            }
        } else {
            // The subject terminated before the observer could be added, so the observer gets the
            // terminal event directly.
            Throwable throwable = this.error;
            if (throwable != null) {
                observer.onError(throwable);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Removes a subscription by identity. It does nothing when the subscription is absent, when
     * there are no subscribers, or after termination.
     */
    public void remove(PublishSubscription<T> publishSubscription) {
        boolean removed;
        PublishSubscription<T>[] next;
        // Copy-on-write removal; retried until the swap succeeds
        do {
            PublishSubscription<T>[] current = this.subscribers.get();
            if (current != TERMINATED && current != EMPTY) {
                int length = current.length;
                int index = -1;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    if (current[i] == publishSubscription) {
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index < 0) {
                    return;
                }
                if (length == 1) {
                    // When the last subscriber leaves, the shared EMPTY array is reused instead of
                    // allocating a new zero-length one.
                    next = EMPTY;
                } else {
                    // For example, with length 4 and index 1, element 0 is copied first, then
                    // elements 2 and 3 go into slots 1 and 2: (4 - 1) - 1 = 2 items.
                    PublishSubscription<T>[] shrunk = new PublishSubscription[length - 1];
                    System.arraycopy(current, 0, shrunk, 0, index);
                    System.arraycopy(current, index + 1, shrunk, index, (length - index) - 1);
                    next = shrunk;
                }
                AtomicReference<PublishSubscription<T>[]> reference = this.subscribers;
                while (true) {
                    // If the swap fails because the array changed, the search restarts on the new
                    // array, since the subscription may have moved or already been removed.
                    if (reference.compareAndSet(current, next)) {
                        removed = true;
                        break;
                    } else if (reference.get() != current) {
                        removed = false;
                        break;
                    }
                }
            } else {
                return;
            }
        } while (!removed);
    }
}
