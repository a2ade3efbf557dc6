/*
 * Turns a JSON object of named entries into EventBinding records collected in one static,
 * process-wide set. BindingParser.parse walks the top-level keys. Each value that is an object
 * with a non-empty "k" string yields a binding: the key is the event name, "k" split on commas
 * gives the parameters, and "v" is the target name. The accessors route through CrashSafeGuard and
 * return null when it reports the owner disabled or a Throwable is caught, and parse adds to
 * whatever getBindings returns.
 */
package app.events;

import app.util3.Intrinsics;

import app.safety.CrashSafeGuard;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventBinding {
    public final String eventName;
    public final String targetName;
    public final List<String> params;

    public EventBinding(String eventName, List params, String targetName) {
        this.eventName = eventName;
        this.targetName = targetName;
        this.params = params;
    }

    // Not meant to be called.
    public EventBinding() {
        throw null;
    }

    /**
     * Copy-on-write, so readers iterating it see a snapshot while parse adds. EventBinding keeps
     * the default identity equals, so parsing the same JSON twice stores duplicate bindings.
     */
    public static final CopyOnWriteArraySet bindings = new CopyOnWriteArraySet();

    public final String getEventName() {
        if (CrashSafeGuard.isDisabled(this)) {
            return null;
        }
        try {
            return this.eventName;
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(this, th);
            return null;
        }
    }

    public static final CopyOnWriteArraySet getBindings() {
        if (CrashSafeGuard.isDisabled(EventBinding.class)) {
            return null;
        }
        try {
            return bindings;
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(EventBinding.class, th);
            return null;
        }
    }

    public static final class BindingParser {
        public static void parse(JSONObject json) {

            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Keys whose value is missing or not a JSON object give null and are skipped.
                JSONObject entry = json.optJSONObject(key);
                if (entry == null) {
                    continue;
                }

                // A missing "k" or "v" comes back as an empty string rather than null, so a
                // missing "k" is dropped by the length check below.
                String k = entry.optString("k");
                String v = entry.optString("v");
                Intrinsics.checkNotNullExpressionValue("k", k);
                if ((k.length() == 0 ? 1 : 0) != 0) {
                    continue;
                }
                CopyOnWriteArraySet bindingSet = EventBinding.getBindings();
                Intrinsics.checkNotNullExpressionValue("key", key);
                // The split is case-sensitive, has no limit and keeps empty pieces: "a,,b" gives
                // ["a", "", "b"].
                List paramList = StringsKt.split(k, new String[]{","}, false, 0);
                Intrinsics.checkNotNullExpressionValue("v", v);
                bindingSet.add(new EventBinding(key, paramList, v));
            }
        }
    }
}
