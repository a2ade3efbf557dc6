package x9;

/**
 * Marker value for "nothing received yet", told apart from a received null.
 */
public final class a0_2 {
    public static final Object t = new Object();

    private a0_2() {
    }
}
