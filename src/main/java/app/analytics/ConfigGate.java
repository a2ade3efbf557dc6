package app.analytics;

import android.content.Context;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import app.callback.ExecutorHolder;
import app.events.TrackedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the Facebook app's on-device event service can take this app's events. EventsGate
 * caches the answer in available.
 */
public final class ConfigGate {
    public static final ConfigGate INSTANCE = new ConfigGate();

    /** The cached answer of load; null until it has run. */
    public static Boolean available;

    private ConfigGate() {
    }

    /**
     * TRUE when the service is installed and its signature checks out (the Facebook SDK's own
     * check), null otherwise.
     */
    public Boolean load(Context context) {
        if (context == null) {
            return null;
        }
        return RemoteServiceWrapper.isServiceAvailable() ? Boolean.TRUE : null;
    }

    /** The kinds of events that sendEvents hands to the service (SwitchTaskE kind 2). */
    public enum EventType {
        CUSTOM_APP_EVENTS
    }

    /**
     * Hands the app's events (TrackedEvents) for applicationId to the Facebook app's on-device
     * event service (SwitchTaskE kind 2); an event that the SDK rejects is left out.
     */
    public void sendEvents(EventType type, String applicationId, List<?> events) {
        String contextName = ExecutorHolder.getContext().getPackageName();
        List<AppEvent> appEvents = new ArrayList<>();
        for (Object event : events) {
            try {
                appEvents.add(new AppEvent(contextName, ((TrackedEvent) event).name, null, null, false, false, null));
            } catch (org.json.JSONException | com.facebook.FacebookException e) {
                // An invalid event name: the SDK does not take it.
            }
        }
        if (type == EventType.CUSTOM_APP_EVENTS && !appEvents.isEmpty()) {
            RemoteServiceWrapper.sendCustomEvents(applicationId, appEvents);
        }
    }
}
