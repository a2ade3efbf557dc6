package app.disposables;

/**
 * The readable name of the s8.b_2 handle, so a Disposable can be handed to an observer's
 * onSubscribe.
 */
public interface Disposable extends s8.b_2 {
}
