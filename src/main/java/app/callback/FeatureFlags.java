package app.callback;

import com.facebook.FacebookSdk;

/** The Facebook SDK's switches that the copied SDK code reads, from com.facebook.FacebookSdk. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Whether the SDK logs the app's basic events by itself (SwitchTaskB kind 1). */
    public static boolean autoLogEnabled() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
