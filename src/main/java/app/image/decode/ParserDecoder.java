package app.image.decode;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The source that the Downsampler reads an image from.
 */
public interface ParserDecoder {
    /** The stream to decode; it supports mark and reset. */
    InputStream open() throws IOException;

    /** A stream source, with the header parsers and the byte pool that go with it. */
    final class ParserArgs implements ParserDecoder {
        public final ArrayPool arrayPool;
        public final InputStream stream;
        public final List<ImageHeaderParser> parsers;

        public ParserArgs(ArrayPool arrayPool, InputStream stream, List<ImageHeaderParser> parsers) {
            this.arrayPool = arrayPool;
            this.stream = stream;
            this.parsers = parsers;
        }

        @Override
        public InputStream open() {
            return stream;
        }
    }
}
