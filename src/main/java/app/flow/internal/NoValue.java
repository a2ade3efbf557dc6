package app.flow.internal;

/**
 * Marker value for "nothing received yet", told apart from a received null.
 */
public final class NoValue {
    public static final Object t = new Object();

    private NoValue() {
    }
}
