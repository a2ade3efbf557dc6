package common;

/**
 * Injects the application: the part of the application component that Hilt_BaseApplication calls
 * once at start. BaseApplication has no injected fields, so there is nothing to set.
 */
public interface BaseApplicationInjector {
    default void injectBaseApplication() {
    }
}
