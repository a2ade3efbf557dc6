package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

/**
 * Background steps of the copied Facebook SDK code that the minified build kept under a made-up name,
 * queued on the SDK's executor with a context, two strings and the kind. Kind 1 (SwitchTaskB kind
 * 1): the first time for an app id, tells the Facebook app's on-device event service that the app
 * is installed, and keeps the time of that in the named preferences.
 */
public final class OnDeviceInstallPing implements Runnable {
    public final Context context;
    public final String preferencesName;
    public final String applicationId;
    public final int kind;

    public OnDeviceInstallPing(Context context, String preferencesName, String applicationId, int kind) {
        this.context = context;
        this.preferencesName = preferencesName;
        this.applicationId = applicationId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            SharedPreferences preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            String key = applicationId + "pingForOnDevice";
            if (preferences.getLong(key, 0) == 0) {
                RemoteServiceWrapper.sendInstallEvent(applicationId);
                preferences.edit().putLong(key, System.currentTimeMillis()).apply();
            }
        }
    }
}
