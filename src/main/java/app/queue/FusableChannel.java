package app.queue;

/**
 * A fusable queue that also takes on the s8.b_2 contract.
 */
public interface FusableChannel<T> extends FusableQueue<T>, s8.b_2 {
}
