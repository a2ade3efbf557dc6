package app.helpers;

/**
 * Length of a text that may be null; null counts as empty.
 */
public final class ListHashHelper {

    private ListHashHelper() {
    }

    public static int length(CharSequence text) {
        return text == null ? 0 : text.length();
    }
}
