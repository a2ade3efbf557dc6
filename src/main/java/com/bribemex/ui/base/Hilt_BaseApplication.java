package com.bribemex.ui.base;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import common.BaseApplicationInjector;
import app.upload2.NoOpPermissionListener;

public abstract class Hilt_BaseApplication extends MultiDexApplication {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {

        });
    /**
     * Ensures component creation and injection run at most once per application instance.
     */
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate. BaseApplication runs its startup work after
        // calling super, so that work sees an injected application.
        if (!injected) {
            injected = true;
            ApplicationComponentManager componentManager = this.componentManager;
            // Create the application component once, with double-checked locking
            if (componentManager.a == null) {
                synchronized (componentManager.b) {
                    if (componentManager.a == null) {
                        componentManager.a = new NoOpPermissionListener();
                    }
                }
            }
            // After the locked check, a is non-null here.
            BaseApplicationInjector injector = componentManager.a;
            BaseApplication application = (BaseApplication) this;
            injector.injectBaseApplication();
        }
        super.onCreate();
    }
}
