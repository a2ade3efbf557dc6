package app.events;

/** The queue of app events that wait to be sent to Facebook; TAG names it in the logs. */
public final class EventQueue {
    public static final String TAG = "com.facebook.appevents.AppEventQueue";

    private EventQueue() {
    }
}
