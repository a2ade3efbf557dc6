/*
 * Serves reads from one pooled array that fill tops up from the wrapped stream: count marks the
 * valid bytes, pos the next one to return and markPos the mark or -1. reset only moves pos back to
 * markPos. After release or close the buffer is gone, so reads, skip, available and reset throw
 * from openBuffer.
 */
package app.image.decode;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream whose buffer is borrowed from an ArrayPool and given back by release. A mark
 * stays valid for markLimit bytes; the buffer grows up to that limit to keep it.
 */
public final class RecyclingInputStream extends FilterInputStream {
    private static final int BUFFER_SIZE = 64 * 1024;

    public volatile byte[] buffer;
    /**
     * Only ever grows: mark keeps the largest limit asked for.
     */
    public int markLimit;
    private final ArrayPool arrayPool;
    private int count;
    private int pos;
    private int markPos = -1;

    public RecyclingInputStream(InputStream in, ArrayPool arrayPool) {
        super(in);
        this.arrayPool = arrayPool;
        this.buffer = arrayPool.get(BUFFER_SIZE, byte[].class);
    }

    private byte[] openBuffer() throws IOException {
        byte[] buf = buffer;
        if (buf == null || in == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        return buf;
    }

    /** Reads more bytes into the buffer, keeping the marked bytes while the mark is valid. */
    private int fill(InputStream source, byte[] buf) throws IOException {
        // With no mark, or more than markLimit bytes read past it, the mark is dropped and the
        // buffer is refilled from index 0.
        if (markPos < 0 || pos - markPos >= markLimit) {
            markPos = -1;
            pos = 0;
            count = 0;
        } else if (pos >= buf.length) {
            // Shifts the marked bytes to the front: with length 65536, markPos 1000 and pos 65536,
            // 64536 bytes move, pos becomes 64536 and 1000 bytes are free.
            if (markPos > 0) {
                int kept = pos - markPos;
                System.arraycopy(buf, markPos, buf, 0, kept);
                pos = kept;
                markPos = 0;
            } else {
                // Doubles the buffer but stops at markLimit, growing by at least one byte: length
                // 65536 with markLimit 100000 gives min(131072, 100000) = 100000.
                int size = Math.min(buf.length * 2, Math.max(markLimit, buf.length + 1));
                byte[] grown = arrayPool.get(size, byte[].class);
                System.arraycopy(buf, 0, grown, 0, pos);
                buffer = grown;
                arrayPool.put(buf);
                buf = grown;
            }
            count = pos;
        }
        int read = source.read(buf, pos, buf.length - pos);
        // At end of stream count stays at pos, so the caller sees no new bytes.
        count = read <= 0 ? pos : pos + read;
        return read;
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] buf = openBuffer();
        if (pos >= count && fill(in, buf) <= 0) {
            return -1;
        }
        // Reads the field, not buf, because fill may have swapped in a grown array.
        return buffer[pos++] & 0xFF;
    }

    @Override
    public synchronized int read(byte[] target, int offset, int length) throws IOException {
        byte[] buf = openBuffer();
        if (length == 0) {
            return 0;
        }
        if (pos >= count) {
            if (fill(in, buf) <= 0) {
                return -1;
            }
            buf = buffer;
        }
        // Copies only what is buffered, so one call may return fewer than length bytes.
        int copied = Math.min(count - pos, length);
        System.arraycopy(buf, pos, target, offset, copied);
        pos += copied;
        return copied;
    }

    @Override
    public synchronized int available() throws IOException {
        openBuffer();
        return (count - pos) + in.available();
    }

    @Override
    public synchronized void mark(int readLimit) {
        markLimit = Math.max(markLimit, readLimit);
        markPos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void reset() throws IOException {
        openBuffer();
        if (markPos < 0) {
            throw new IOException("Mark has been invalidated, pos: " + pos + " markLimit: " + markLimit);
        }
        pos = markPos;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        byte[] buf = openBuffer();
        if (byteCount <= 0) {
            return 0;
        }
        if (count - pos <= 0 && fill(in, buf) <= 0) {
            return 0;
        }
        // Skips only within the buffer, at most one fill's worth per call.
        long skipped = Math.min(count - pos, byteCount);
        pos += (int) skipped;
        return skipped;
    }

    /** Gives the buffer back to the pool; the stream cannot be read afterwards. */
    public synchronized void release() {
        if (buffer != null) {
            arrayPool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public void close() throws IOException {
        release();
        InputStream source = in;
        in = null;
        // in is cleared before the wrapped stream is closed, so a second close does nothing to it.
        if (source != null) {
            source.close();
        }
    }
}
