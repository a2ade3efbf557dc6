package r8;

/**
 * Receives a stream: first the subscription handle, then items, then at most one terminal event.
 */
public interface p_2<T> {
    void onSubscribe(s8.b_2 disposable);

    void onNext(T value);

    void onError(Throwable throwable);

    void onComplete();
}
