/*
 * Narrows Callable so that call declares no checked exception.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface Task2<T> extends Callable<T> {
    @Override
    T call();
}
