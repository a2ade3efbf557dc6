package v8;

/**
 * The shared marker a subscription reference holds once it has been disposed.
 */
public enum c_2 implements s8.b_2 {
    DISPOSED;

    @Override
    public void dispose() {
        // Already disposed: nothing is left to release.
    }
}
