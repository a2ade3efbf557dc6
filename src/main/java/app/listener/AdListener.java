package app.listener;

/**
 * Told when the advertisement dialog is closed, so the screen behind it can go on.
 */
public interface AdListener {
    void onDismissed();
}
