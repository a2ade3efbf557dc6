package app.helpers;

/**
 * Tells whether the character at an index of a text is the given one-character string.
 */
public final class HashCodeHelper {

    private HashCodeHelper() {
    }

    public static boolean charEquals(CharSequence text, int index, String character) {
        return String.valueOf(text.charAt(index)).equals(character);
    }
}
