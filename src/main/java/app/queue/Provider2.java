/*
 * Declares one method that hands out a Stream of T each time it is called.
 */
package app.queue;

import app.reactive.Stream;

public interface Provider2<T> {
    Stream<T> provide();
}
