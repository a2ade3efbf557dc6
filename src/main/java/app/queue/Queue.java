/*
 * Declares the basic queue operations of clearing, checking for emptiness, offering and polling,
 * where polling may throw.
 */
package app.queue;

public interface Queue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;
}
