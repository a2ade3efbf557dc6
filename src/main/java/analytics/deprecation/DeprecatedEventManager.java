/*
 * Loads event deprecation rules from a JSON config and uses them to drop tracked events before
 * they go further. loadDeprecatedEvents is called on INSTANCE and fetches the config through
 * ConfigRepository. Each top-level key is an event name. A key whose object has
 * is_deprecated_event set goes into deprecatedEventNames; any other key becomes a DeprecatedEvent
 * holding its deprecated_param list. The static filterDeprecatedEvents reads only the name set and
 * does nothing until a caller sets enabled to true, so rules must be loaded and enabled before any
 * filtering takes effect.
 */
package analytics.deprecation;

import app.events.TrackedEvent;
import app.callback.ExecutorHolder;
import app.safety.CrashSafeGuard;
import app.ui.listeners.ConfigRepository;
import app.ui.listeners.ConfigResponse2;
import app.ui.listeners.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util3.Intrinsics;

/**
 * Holds the deprecation rules in static fields, so every caller shares the same sets. Only
 * loadDeprecatedEvents is synchronized; the name set is also guarded by its own lock.
 */
public final class DeprecatedEventManager {

    /**
     * While false, filterDeprecatedEvents leaves the list it is given unchanged; loading rules
     * does not set this flag.
     */
    public static boolean enabled;
    public static final ArrayList<DeprecatedEvent> deprecatedEvents = new ArrayList<>();
    public static final HashSet<String> deprecatedEventNames = new HashSet<>();
    public static final DeprecatedEventManager INSTANCE = new DeprecatedEventManager();

    /** Removes every event whose name is marked as deprecated, once the manager is enabled. */
    public static final void filterDeprecatedEvents(ArrayList<TrackedEvent> events) {
        if (CrashSafeGuard.isDisabled(DeprecatedEventManager.class)) {
            return;
        }
        try {
            Intrinsics.f("events", events);
            if (!enabled) {
                return;
            }
            // An explicit iterator lets matches be removed in place with iterator.remove();
            // removing through the list inside a for-each loop would throw
            // ConcurrentModificationException.
            Iterator<TrackedEvent> iterator = events.iterator();
            while (iterator.hasNext()) {
                TrackedEvent analyticsEvent = iterator.next();
                boolean deprecated;
                // Reads under the set's own lock, because loadDeprecatedEvents writes the set
                // while holding the instance lock, not this static method's.
                synchronized (deprecatedEventNames) {
                    deprecated = deprecatedEventNames.contains(analyticsEvent.name);
                }
                if (!deprecated) {
                    continue;
                }
                iterator.remove();
            }
        } catch (Throwable e) {
            CrashSafeGuard.handleThrowable(DeprecatedEventManager.class, e);
        }
    }

    public final synchronized void loadDeprecatedEvents() {
        if (CrashSafeGuard.isDisabled(this)) {
            return;
        }
        try {
            // A null response, or null or empty json, returns before anything is cleared, so the
            // previous rules stay in force. A parse failure in the JSONObject constructor also
            // happens before the clear.
            ConfigResponse2 conf = ConfigRepository.getConfig(ExecutorHolder.getConfigKey(), false);
            if (conf == null) return;
            String jsonStr = conf.json;
            if (jsonStr != null && jsonStr.length() > 0) {
                JSONObject json = new JSONObject(jsonStr);
                // Both collections are cleared before a reload, so a name dropped from the
                // config is no longer filtered.
                synchronized (deprecatedEventNames) {
                    deprecatedEventNames.clear();
                }
                deprecatedEvents.clear();
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // getJSONObject throws when a value is not a JSON object; the catch below then
                    // ends the reload, keeping only the entries added up to that key.
                    JSONObject value = json.getJSONObject(key);
                    if (value != null) {
                        // A missing flag reads as false. Example:
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds
                        // "a" to the name set and a rule for "b" with ["x"] to deprecatedEvents.
                        if (value.optBoolean("is_deprecated_event")) {
                            Intrinsics.e("key", key);
                            synchronized (deprecatedEventNames) {
                                deprecatedEventNames.add(key);
                            }
                        } else {
                            JSONArray params = value.optJSONArray("deprecated_param");
                            Intrinsics.e("key", key);
                            DeprecatedEvent event = new DeprecatedEvent(key, new ArrayList<>());
                            if (params != null) {
                                event.deprecatedParams = JsonParser.toStringList(params);
                            }

                            deprecatedEvents.add(event);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } catch (Throwable e) {
            CrashSafeGuard.handleThrowable(this, e);
        }

    }

    /**
     * The rule for one event: its name and the parameter names marked deprecated, with an empty
     * list when the config has no deprecated_param array.
     */
    public static final class DeprecatedEvent {
        public String eventName;
        public List<String> deprecatedParams;

        public DeprecatedEvent(String eventName, ArrayList<String> deprecatedParams) {
            this.eventName = eventName;
            this.deprecatedParams = deprecatedParams;
        }
    }
}
