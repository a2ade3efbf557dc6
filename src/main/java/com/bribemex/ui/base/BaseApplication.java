package com.bribemex.ui.base;

import lifecycle.AppActivityLifecycleCallbacks;

import startup.StartupInitializer;

public final class BaseApplication extends Hilt_BaseApplication {

    public static BaseApplication instance;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This is set before StartupInitializer runs, so code reached during initialization can
        // already read instance.
        instance = this;
        StartupInitializer.initialize(this);
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
    }
}
