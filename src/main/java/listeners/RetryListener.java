package listeners;

/** A screen that can repeat its failed request when the user asks to retry. */
public interface RetryListener {
    void onRetryClicked();
}
