package app.disposables;

/**
 * Holds disposables: add takes one in, remove lets one go without disposing it, delete lets it
 * go and disposes it.
 */
public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean delete(Disposable disposable);
}
