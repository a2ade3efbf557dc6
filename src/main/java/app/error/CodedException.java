package app.error;

/**
 * A class that wraps the normal exception providing an extra information about the reason
 * of the exception if any.
 */
public final class CodedException extends Exception {

    /**
     * Reason code carried with the wrapped exception; callers decide what each value means.
     */
    public final int code;

    public CodedException(int code, Exception e) {
        super(e);
        this.code = code;
    }
}
