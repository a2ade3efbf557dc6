package app.download;

import android.app.Application;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

/** Tracks the app's activities as Facebook app sessions (the SDK's ActivityLifecycleTracker). */
public final class SessionTracker {
    private SessionTracker() {
    }

    /** Starts tracking the activities of application for appId (SwitchTaskB kind 1). */
    public static void start(Application application, String appId) {
        ActivityLifecycleTracker.startTracking(application, appId);
    }
}
