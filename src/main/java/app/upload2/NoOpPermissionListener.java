package app.upload2;

/** PermissionListener implementation that does nothing. */
public final class NoOpPermissionListener extends PermissionListenerBase {
    public NoOpPermissionListener() {}

    /**
     * Ignores every event, for callers that need some listener instance.
     */
    @Override
    public final void onEvent() {}
}
