/*
 * Extends Queue with requestFusion, which takes an int mode and returns an int.
 */
package app.queue;

public interface FusableQueue<T> extends Queue<T> {
    int requestFusion(int mode);
}
