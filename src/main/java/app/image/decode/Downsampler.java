package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.image.cache.Options;
import app.image.resource.DecodedResource;

/**
 * Decodes an image stream into a Bitmap, sampled down by powers of two while the image stays at
 * least as large as the requested size. The bounds are read first, then the stream is reset and
 * decoded.
 */
public final class Downsampler {
    /** How far the stream may be read for the bounds before it is reset. */
    private static final int MARK_LIMIT = 10 * 1024 * 1024;

    public final List<ImageHeaderParser> parsers;
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;

    public Downsampler(List<ImageHeaderParser> parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    /** Told when the bounds are about to be read and when the bitmap is decoded. */
    public interface DecodeListener {
        void onObtainBounds();

        void onDecodeComplete(Bitmap bitmap, BitmapPool bitmapPool) throws IOException;
    }

    public DecodedResource<Bitmap> decode(ParserDecoder source, int width, int height, Options options,
            DecodeListener listener) throws IOException {
        InputStream stream = source.open();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        listener.onObtainBounds();
        stream.mark(MARK_LIMIT);
        BitmapFactory.decodeStream(stream, null, bounds);
        stream.reset();

        int sampleSize = 1;
        if (width > 0 && height > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
        listener.onDecodeComplete(bitmap, bitmapPool);
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    /** A decoded bitmap; recycle gives it back to the pool. */
    public static final class BitmapResource implements DecodedResource<Bitmap> {
        public final Bitmap bitmap;
        public final BitmapPool bitmapPool;

        public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
            this.bitmap = bitmap;
            this.bitmapPool = bitmapPool;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return bitmap.getAllocationByteCount();
        }

        @Override
        public void recycle() {
            bitmapPool.put(bitmap);
        }
    }
}
