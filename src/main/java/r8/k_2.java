package r8;

/**
 * Base of the streams: subscribe checks the observer and hands it to subscribeActual, which each
 * stream implements.
 */
public abstract class k_2<T> implements n_2<T> {

    @Override
    public final void subscribe(p_2<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(p_2<? super T> observer);
}
