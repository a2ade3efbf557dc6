package app.reactive;

import app.disposables.Disposable;

import java.io.Serializable;

/**
 * Stream events stored as plain objects in a queue: an item is stored as itself, while completion,
 * an error and a subscription handle get marker objects. acceptFull hands one back to an observer.
 */
public final class NotificationLite {
    private static final Object COMPLETE = new Object() {
        @Override
        public String toString() {
            return "NotificationLite.Complete";
        }
    };

    private NotificationLite() {
    }

    static final class ErrorNotification implements Serializable {
        private static final long serialVersionUID = 1L;
        final Throwable error;

        ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + error + "]";
        }
    }

    static final class DisposableNotification implements Serializable {
        private static final long serialVersionUID = 1L;
        final transient Disposable upstream;

        DisposableNotification(Disposable upstream) {
            this.upstream = upstream;
        }

        @Override
        public String toString() {
            return "NotificationLite.Disposable[" + upstream + "]";
        }
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static <T> Object next(T value) {
        return value;
    }

    public static Object error(Throwable error) {
        return new ErrorNotification(error);
    }

    public static Object disposable(Disposable disposable) {
        return new DisposableNotification(disposable);
    }

    /**
     * Delivers the stored event to the observer; true when it was a terminal one (completion or
     * error), after which nothing more may be delivered.
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean acceptFull(Object stored, Observer<? super T> observer) {
        if (stored == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (stored instanceof ErrorNotification) {
            observer.onError(((ErrorNotification) stored).error);
            return true;
        }
        if (stored instanceof DisposableNotification) {
            observer.onSubscribe(((DisposableNotification) stored).upstream);
            return false;
        }
        observer.onNext((T) stored);
        return false;
    }
}
