package app.upload2;

/** The application component: BaseApplicationInjector that does nothing. */
public final class NoOpPermissionListener extends PermissionListenerBase {
    public NoOpPermissionListener() {}

    /**
     * Injects nothing: BaseApplication has no injected members.
     */
    @Override
    public final void injectBaseApplication() {}
}
