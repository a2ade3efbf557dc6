package app.events;

/**
 * The start of the app-events store of the member's analytics user id: started turns true once
 * an EventsTask(0) has loaded it.
 */
public final class EventsInitializer {
    public static final EventsInitializer INSTANCE = new EventsInitializer();

    public static volatile boolean started;

    private EventsInitializer() {
    }
}
