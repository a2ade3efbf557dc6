package listeners;

/** A screen told that its confirmation went through. */
public interface ConfirmationListener {
    void onConfirmationSuccess();
}
