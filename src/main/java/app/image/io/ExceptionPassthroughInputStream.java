package app.image.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hands every call on to the wrapped stream and rethrows its read errors, remembering the last one
 * in exception, since some decoders swallow what a stream throws.
 */
public final class ExceptionPassthroughInputStream extends FilterInputStream {
    public IOException exception;

    public ExceptionPassthroughInputStream(InputStream wrapped) {
        super(wrapped);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            return super.read(buffer, offset, count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            return super.skip(count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
