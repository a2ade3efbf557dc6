package app.text;

/**
 * Joins three parts of a message into one string.
 */
public final class KotlinExtensionsKt {

    private KotlinExtensionsKt() {
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }
}
