package app.image.cache;

import java.io.IOException;

/** An IOException whose message carries the given status code. */
public final class StatusException extends IOException {
    /**
     * Example: ("Not found", 404, e) gives the message "Not found, status code: 404".
     */
    private static final long serialVersionUID = 1L;

    public StatusException(String message, int statusCode, IOException e) {
        super(message + ", status code: " + statusCode, e);
    }
}
