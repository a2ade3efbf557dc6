package app.customtabs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Logs the steps of Facebook logins to the app's Facebook event log, for one application id.
 */
public final class LoginTabSession {
    /** The Facebook app, whose installed version each logged login carries. */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /** Runs the delayed logging work of the sessions. */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static final Companion Companion = new Companion();

    public final String applicationId;
    public final AppEventsLogger eventLogger;
    /** The installed Facebook app's version name; null when it is not installed. */
    public final String facebookVersion;

    public LoginTabSession(Context context, String applicationId) {
        this.applicationId = applicationId;
        this.eventLogger = AppEventsLogger.newLogger(context, applicationId);
        String version = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            version = info != null ? info.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed.
        }
        this.facebookVersion = version;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The parameters every logged login step starts with: its login's id and the time; the
         * caller adds the step's own values (the extras under "6_extras").
         */
        public Bundle createBundle(String authId) {
            Bundle bundle = new Bundle();
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
            bundle.putString("0_auth_logger_id", authId);
            return bundle;
        }
    }
}
