package app.events;

import com.facebook.appevents.UserDataStore;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The member's hashed user data that app events carry (the Facebook SDK's UserDataStore):
 * initialize loads it once.
 */
public final class EventCache {
    public static final EventCache INSTANCE = new EventCache();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private EventCache() {
    }

    /** Loads the stored user data (SwitchTaskB kind 1). */
    public void initialize() {
        UserDataStore.initStore();
        initialized.set(true);
    }
}
