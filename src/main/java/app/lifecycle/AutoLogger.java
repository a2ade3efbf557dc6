package app.lifecycle;

/**
 * The Facebook SDK's automatic logging of the app's basic events (app activation); TAG names it in
 * the logs (SwitchTaskB kind 1 warns under it).
 */
public final class AutoLogger {
    public static final AutoLogger INSTANCE = new AutoLogger();

    public static final String TAG = "com.facebook.appevents.AppEventsLoggerImpl";

    private AutoLogger() {
    }
}
