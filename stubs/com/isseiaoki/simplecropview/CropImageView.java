// Stand-in for com.isseiaoki:simplecropview (CropImageView), which no registry serves. Only the
// members the app calls. It loads the image from a content Uri, keeps a crop frame over it (the
// whole image, or the frame it was given, scaled by the initial frame scale), turns the image by
// quarter turns, and cuts the frame out of the image, scaled down to the output's maximum size.
// The frame is not dragged by touch here.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {
    private static final String TAG = "CropImageView";

    public enum CropMode { FREE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean debug;
    private float initialFrameScale = 1f;
    private CropMode cropMode = CropMode.FREE;
    private int outputMaxWidth;
    private int outputMaxHeight;
    private Uri sourceUri;
    private Bitmap bitmap;
    /** The crop frame in the bitmap's own pixels. */
    private RectF frame;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(0xFFFFFFFF);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Size of the first frame against the image, 0.01 to 1; other values are clamped. */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** The cropped bitmap is scaled down, keeping its shape, to fit within these sizes. */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** The crop frame in the loaded image's pixels, or null before an image is loaded. */
    public RectF getActualCropRect() {
        return frame == null ? null : new RectF(frame);
    }

    /**
     * Loads the image behind uri off the main thread and shows it. initialFrameRect (in image
     * pixels) is the first crop frame when given; else a centred frame of the initial frame scale.
     */
    public void loadAsync(final Uri uri, boolean useThumbnail, final RectF initialFrameRect, final LoadCallback callback) {
        sourceUri = uri;
        executor.submit(() -> {
            try {
                final Bitmap loaded = decode(uri);
                main.post(() -> {
                    setBitmap(loaded, initialFrameRect);
                    if (callback != null) callback.onSuccess();
                });
            } catch (Exception e) {
                if (debug) Log.e(TAG, "load failed: " + uri, e);
                main.post(() -> {
                    if (callback != null) callback.onError(e);
                });
            }
        });
    }

    /** Turns the image (and its frame) by a quarter turn. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        RectF turnedFrame = new RectF(frame);
        matrix.postTranslate(degrees.getValue() > 0 ? bitmap.getHeight() : 0, degrees.getValue() > 0 ? 0 : bitmap.getWidth());
        matrix.mapRect(turnedFrame);
        setBitmap(turned, turnedFrame);
    }

    /**
     * Cuts the frame out of the loaded image off the main thread and hands it to callback. The
     * image is the one loaded from sourceUri (it is loaded again if another Uri is given).
     */
    public void cropAsync(final Uri uri, final CropCallback callback) {
        final Bitmap source = bitmap;
        final RectF cropFrame = frame == null ? null : new RectF(frame);
        final boolean reload = uri != null && !uri.equals(sourceUri);
        executor.submit(() -> {
            try {
                Bitmap image = reload || source == null ? decode(uri != null ? uri : sourceUri) : source;
                RectF rect = reload || cropFrame == null ? new RectF(0, 0, image.getWidth(), image.getHeight()) : cropFrame;
                final Bitmap cropped = scaleDown(cut(image, rect));
                main.post(() -> callback.onSuccess(cropped));
            } catch (Exception e) {
                if (debug) Log.e(TAG, "crop failed", e);
                main.post(() -> callback.onError(e));
            }
        });
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no image Uri");
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap decoded = in == null ? null : BitmapFactory.decodeStream(in);
            if (decoded == null) {
                throw new IOException("not an image: " + uri);
            }
            return decoded;
        }
    }

    private void setBitmap(Bitmap image, RectF initialFrameRect) {
        bitmap = image;
        RectF bounds = new RectF(0, 0, image.getWidth(), image.getHeight());
        if (initialFrameRect != null && bounds.contains(initialFrameRect) && !initialFrameRect.isEmpty()) {
            frame = new RectF(initialFrameRect);
        } else {
            float w = bounds.width() * initialFrameScale, h = bounds.height() * initialFrameScale;
            frame = new RectF(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        }
        setImageBitmap(image);
    }

    private static Bitmap cut(Bitmap image, RectF rect) {
        int left = Math.max(0, Math.round(rect.left)), top = Math.max(0, Math.round(rect.top));
        int width = Math.max(1, Math.min(image.getWidth() - left, Math.round(rect.width())));
        int height = Math.max(1, Math.min(image.getHeight() - top, Math.round(rect.height())));
        return Bitmap.createBitmap(image, left, top, width, height);
    }

    private Bitmap scaleDown(Bitmap image) {
        if (outputMaxWidth <= 0 || outputMaxHeight <= 0
                || (image.getWidth() <= outputMaxWidth && image.getHeight() <= outputMaxHeight)) {
            return image;
        }
        float scale = Math.min((float) outputMaxWidth / image.getWidth(), (float) outputMaxHeight / image.getHeight());
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame == null) {
            return;
        }
        RectF onScreen = new RectF(frame);
        Matrix toView = new Matrix(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        toView.mapRect(onScreen);
        canvas.drawRect(onScreen, framePaint);
    }
}
