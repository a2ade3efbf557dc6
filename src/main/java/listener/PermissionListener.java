package listener;

/**
 * Outcome of a runtime permission request, reported per permission by the screen that asked.
 */
public interface PermissionListener {
    /** The permission is held; {@code tag} is the pending request's tag. */
    void onPermissionGranted(String permission, String tag);

    /** Denied with "don't ask again": the system won't show the request any more. */
    void onPermissionDenied(String permission);

    /** Denied, but the request may be shown again. */
    void onPermissionRationale(String permission);

    /** The user came back from the app's settings page. */
    void onResult(String tag);
}
