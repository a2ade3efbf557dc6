/*
 * Narrows Queue so that poll declares no checked exception.
 */
package app.queue;

public interface PollableQueue<T> extends Queue<T> {
    @Override
    T poll();
}
