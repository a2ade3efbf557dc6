/*
 * Base for the application class that runs injection once before the rest of onCreate. The first
 * onCreate call sets the injected flag, takes the application component from the manager and asks
 * it to inject the application, then calls super.onCreate.
 */
package com.bribemex.ui.base;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import common.BaseApplicationInjector;
import app.upload2.NoOpPermissionListener;

public abstract class Hilt_BaseApplication extends MultiDexApplication {
    /**
     * The supplier returns a NoOpPermissionListener. onCreate casts the component to
     * BaseApplicationInjector, so that cast succeeds only if the object built here implements that
     * interface.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new NoOpPermissionListener();
            }
        });
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate call from injecting a second time.
        if (!injected) {
            injected = true;
            ApplicationComponentManager componentManager = this.componentManager;
            // The manager creates the application component once (from the supplier above), with
            // double-checked locking, and hands the same one back after that.
            BaseApplicationInjector injector = (BaseApplicationInjector) componentManager.generatedComponent();
            BaseApplication application = (BaseApplication) this;
            injector.injectBaseApplication();
        }
        // super.onCreate runs after injection, so the framework's setup starts only once injection
        // is done.
        super.onCreate();
    }
}
