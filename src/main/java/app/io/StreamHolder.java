/*
 * Mutable holder for one InputStream reference, whose field can be reassigned.
 */
package app.io;

import java.io.InputStream;

/** Holds an input stream. */
public final class StreamHolder {
    public InputStream stream;

    public StreamHolder(final InputStream stream) {
        this.stream = stream;
    }
}
