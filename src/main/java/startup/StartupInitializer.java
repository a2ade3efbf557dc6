package startup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * The application-wide start-up work, run by BaseApplication.onCreate once the instance is set:
 * the default Firebase app (the merged manifest's init provider would do it on a device). Without
 * Firebase options among the resources it stays uninitialised and the app runs on.
 */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Application application) {
        FirebaseApp.initializeApp(application);
    }
}
