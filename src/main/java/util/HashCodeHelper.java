package util;

/**
 * Starts a message builder with a prefix, a number and a separator.
 */
public final class HashCodeHelper {

    private HashCodeHelper() {
    }

    public static StringBuilder newBuilder(String prefix, int number, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(separator);
        return builder;
    }
}
