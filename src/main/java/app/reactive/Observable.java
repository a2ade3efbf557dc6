package app.reactive;

/**
 * Base of the streams: subscribe checks the observer and hands it to subscribeActual, which each
 * stream implements.
 */
public abstract class Observable<T> implements ObservableSource<T> {

    @Override
    public final void subscribe(Observer<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(Observer<? super T> observer);
}
