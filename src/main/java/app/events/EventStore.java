package app.events;

import com.facebook.appevents.AppEventStore;

/** Keeps the app events that were not sent yet on disk, through the Facebook SDK's AppEventStore. */
public final class EventStore {
    private EventStore() {
    }

    /** Adds events to those kept on disk for pair (SwitchTaskA kind 3). */
    public static void persist(AppIdPair pair, AppEvents events) {
        AppEventStore.persistEvents(pair.pair, events.state);
    }
}
