package app.image.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Wraps a stream so that a read error does not escape: it is kept in exception and the read
 * answers end of stream. The decoder looks at exception after decoding. Instances are reused
 * through pool; the user sets wrapped and clears both fields before giving one back.
 */
public class ExceptionCatchingInputStream extends InputStream {
    public static final ArrayDeque<ExceptionCatchingInputStream> pool = new ArrayDeque<>();

    public InputStream wrapped;
    public IOException exception;

    public ExceptionCatchingInputStream() {
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        try {
            return wrapped.read(buffer, offset, count);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long count) {
        try {
            return wrapped.skip(count);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }
}
