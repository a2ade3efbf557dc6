package common;

/**
 * The application component as Hilt_BaseApplication sees it: it injects the application once,
 * before BaseApplication's own start-up work runs.
 */
public interface BaseApplicationInjector {
    void injectBaseApplication();
}
