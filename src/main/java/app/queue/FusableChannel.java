package app.queue;

/**
 * A fusable queue that also takes on the Disposable contract.
 */
public interface FusableChannel<T> extends FusableQueue<T>, app.disposables.Disposable {
}
