package app.helper;

/**
 * Shared float step of the interpolators: {@code (first - second) * factor + base}.
 */
public final class ListHashHelper {

    private ListHashHelper() {
    }

    public static float combine(float first, float second, float factor, float base) {
        return (first - second) * factor + base;
    }
}
