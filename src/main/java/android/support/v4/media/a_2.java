package android.support.v4.media;

import android.content.SharedPreferences;

import java.util.Arrays;

import app.util3.Intrinsics;

/**
 * Small string and preference steps that several of the app's classes share under this short name.
 */
public final class a_2 {

    private a_2() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder j(String start) {
        return new StringBuilder(start);
    }

    /** Formats the first {@code count} arguments; {@code expression} names the call in the null check. */
    public static String i(Object[] args, int count, String format, String expression) {
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(expression, formatted);
        return formatted;
    }

    /** The text followed by the value. */
    public static String f(String text, Object value) {
        return text + value;
    }

    /** Removes the key from the preferences. */
    public static void k(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
