package app.reactive;

import app.disposables.Disposable;

/**
 * Receives a stream: first the subscription handle, then items, then at most one terminal event.
 */
public interface Observer<T> {
    void onSubscribe(Disposable disposable);

    void onNext(T value);

    void onError(Throwable throwable);

    void onComplete();
}
