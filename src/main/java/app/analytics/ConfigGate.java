package app.analytics;

import android.content.Context;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

/**
 * Whether the Facebook app's on-device event service can take this app's events. EventsGate
 * caches the answer in available.
 */
public final class ConfigGate {
    public static final ConfigGate INSTANCE = new ConfigGate();

    /** The cached answer of load; null until it has run. */
    public static Boolean available;

    private ConfigGate() {
    }

    /**
     * TRUE when the service is installed and its signature checks out (the Facebook SDK's own
     * check), null otherwise.
     */
    public Boolean load(Context context) {
        if (context == null) {
            return null;
        }
        return RemoteServiceWrapper.isServiceAvailable() ? Boolean.TRUE : null;
    }
}
