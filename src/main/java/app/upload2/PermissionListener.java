package app.upload2;

import common.BaseApplicationInjector;

/**
 * The application component that Hilt_BaseApplication's component manager supplies
 * (NoOpPermissionListener): it injects the application and takes the component's events.
 */
public interface PermissionListener extends BaseApplicationInjector {
    void onEvent();
}
