package app.ui.listeners;

import com.facebook.internal.Utility;

import org.json.JSONArray;

import java.util.List;

/**
 * The Facebook SDK's small helpers that the copied SDK code calls: string and JSON checks, debug
 * logging, and the data processing switch. Each hands on to com.facebook.internal.Utility.
 */
public final class JsonParser {
    public static final JsonParser INSTANCE = new JsonParser();

    private JsonParser() {
    }

    public static boolean isNullOrEmpty(String value) {
        return Utility.isNullOrEmpty(value);
    }

    public static void logException(String tag, Exception e) {
        Utility.logd(tag, e);
    }

    /** Whether the app restricted data processing (limited data use). */
    public static boolean isRestrictedMode() {
        return Utility.isDataProcessingRestricted();
    }

    public static List<String> toStringList(JSONArray array) {
        return Utility.convertJSONArrayToList(array);
    }
}
