package app.events;

/**
 * An app event on its way to the Facebook event log; its name decides whether it is dropped as
 * deprecated.
 */
public final class TrackedEvent {
    public final String name;

    public TrackedEvent(String name) {
        this.name = name;
    }
}
