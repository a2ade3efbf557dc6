package r8;

/**
 * Anything an observer can subscribe to.
 */
public interface n_2<T> {
    void subscribe(p_2<? super T> observer);
}
