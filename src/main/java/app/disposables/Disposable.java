package app.disposables;

/**
 * A handle on a running subscription or resource; dispose releases it.
 */
public interface Disposable {
    void dispose();
}
