/*
 * Application entry point. On create it stores itself in a static field, runs startup
 * initialisation, and registers activity lifecycle callbacks for the whole app. Helper writes
 * device-info responses as Gson JSON through the secure preferences editor.
 */
package com.bribemex.ui.base;

import com.bribemex.data.model.UpdateDeviceInfoResponse;
import com.bribemex.utils.KeyUtils;
import com.google.gson.Gson;

import app.login.PreferencesProvider;
import app.login.SecureSharedPreferences;
import lifecycle.AppActivityLifecycleCallbacks;

import startup.StartupInitializer;

public final class BaseApplication extends Hilt_BaseApplication {

    /**
     * Assigned only in onCreate, so it is null before then. Other screens read it directly, for
     * example the receipt repository when it builds its error toast.
     */
    public static BaseApplication instance;

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    private final Helper helper = new Helper();

    public static BaseApplication getInstance() {
        return instance;
    }

    public final Helper getHelper() {
        return helper;
    }

    /**
     * Keeps the backend's latest device-info answer in the secure preferences, under
     * KeyUtils.DEVICE_INFO, where it is read back when a later answer is missing.
     */
    public final class Helper {
        public final void updateDeviceInfo(UpdateDeviceInfoResponse response) {
            // The shared provider is created here if nothing has created it yet, using this
            // application as its context.
            if (PreferencesProvider.instance == null) {
                PreferencesProvider.instance = new PreferencesProvider(BaseApplication.this);
            }
            // SecureEditor is an inner class of the provider's prefs object, so it has to be built
            // through that instance.
            SecureSharedPreferences.SecureEditor editor = PreferencesProvider.instance.prefs.new SecureEditor();
            editor.putEncryptedString(KeyUtils.DEVICE_INFO, new Gson().toJson(response));
            editor.apply();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before StartupInitializer runs, so code reached from initialize can already use
        // BaseApplication.instance.
        instance = this;
        StartupInitializer.initialize(this);
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
    }
}
