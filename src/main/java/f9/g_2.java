package f9;

/**
 * Turns a caught Throwable into something that can be thrown unchecked: an Error is rethrown, a
 * RuntimeException is returned as it is, anything else is wrapped.
 */
public final class g_2 {
    private g_2() {
    }

    public static RuntimeException c(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
