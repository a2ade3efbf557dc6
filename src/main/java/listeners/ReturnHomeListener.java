package listeners;

/** A screen that can send the user back to the home screen. */
public interface ReturnHomeListener {
    void onReturnToHome();
}
