package app.events;

import com.facebook.appevents.AnalyticsUserIDStore;

/**
 * A background step of the app events, run on LoggerImpl's executor. Kind 0 (SwitchTaskB kind 1)
 * loads the member's stored analytics user id (the Facebook SDK's AnalyticsUserIDStore) and marks
 * EventsInitializer as started.
 */
public final class EventsTask implements Runnable {
    public final int kind;

    public EventsTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AnalyticsUserIDStore.initStore();
            EventsInitializer.started = true;
        }
    }
}
