package listener;

/**
 * Told when the user taps Done on a confirmation step.
 */
public interface DoneListener {
    void onDone();
}
