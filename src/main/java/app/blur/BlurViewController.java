/*
 * Paints a blurred snapshot of a root view group behind a target view. setSize, called from the
 * constructor and onSizeChanged, allocates an offscreen bitmap at roughly one eighth scale.
 * updateBlur runs from the pre-draw listener or from draw. It paints the window background and the
 * root into that bitmap through a BlurCanvas, offset to the target view's position, then runs the
 * algorithm. draw scales the bitmap back up onto the view's canvas and tints it with the overlay
 * colour. The algorithm starts as a no-op, so nothing is blurred unless another is assigned to the
 * public field.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.util3.MiscUtils;

import com.bribemex.ui.common.demo.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurView;

public final class BlurViewController implements BlurController {
    public final ViewGroup rootView;
    public final View blurView;
    public BlurAlgorithm algorithm;
    /**
     * Radius handed to the algorithm on every update.
     */
    public float blurRadius = 16f;
    public int overlayColor;
    /**
     * Screen positions of the root and of the blur view, reused by each updateBlur call to get the
     * view's offset inside the root.
     */
    public final int[] windowLocation = new int[2];
    public final int[] viewLocation = new int[2];
    public final MiscUtils sizeHelper = new MiscUtils();
    public Bitmap blurredBitmap;
    /**
     * View pixels per bitmap pixel, set by setSize; it stays 1 until the first successful sizing.
     */
    public float scaleFactor = 1;
    public BlurCanvas blurCanvas;
    /**
     * True only after setSize has allocated the bitmap and canvas; destroy clears it again.
     */
    public boolean initialized;
    public Drawable windowBackground;
    /**
     * Refreshes the blur before every frame while registered through setBlurAutoUpdate; returning
     * true lets the frame go ahead.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            updateBlur();
            return true;
        }
    };
    /**
     * Bitmap filtering smooths the low-resolution bitmap when draw enlarges it.
     */
    public final Paint blurPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurViewController(int overlayColor, BlurView blurView, SmartRefreshLayout rootView) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.overlayColor = overlayColor;

        // The algorithm must be set before setSize, which reads its bitmap config. Before layout
        // both measured sizes are zero, so setSize only turns drawing off until a later sizing
        // succeeds.
        NoOpBlurAlgorithm noOpBlurAlgorithm = new NoOpBlurAlgorithm();
        algorithm = noOpBlurAlgorithm;
        setSize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    public final void setSize(int width, int height) {
        // Both sizes are taken in eighths, rounded up. If either is zero the view is told not to
        // draw, and any earlier bitmap and initialized flag are kept.
        if (((int) Math.ceil(((float) height) / ((float) 8))) != 0 && (((int) Math.ceil(((float) width) / ((float) 8))) != 0)) {
            blurView.setWillNotDraw(false);
            int scaledWidth = (int) Math.ceil((double) (((float) width) / ((float) 8)));
            // round the bitmap width up to a multiple of 64
            int i4 = scaledWidth % 64;
            if (i4 != 0) {
                scaledWidth = (scaledWidth - i4) + 64;
            }
            // Example: width 1080 gives 135, which rounds up to 192, so scaleFactor is 1080/192 =
            // 5.625, and height 1920 becomes ceil(341.33) = 342. The height reuses the width's
            // factor, which keeps the aspect ratio.
            float scaleFactor = ((float) width) / ((float) scaledWidth);
            int scaledHeight = (int) Math.ceil((double) (((float) height) / scaleFactor));
            this.scaleFactor = scaleFactor;
            this.blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, this.algorithm.getBlurConfig());
            this.blurCanvas = new BlurCanvas(this.blurredBitmap);
            this.initialized = true;
        } else {
            blurView.setWillNotDraw(true);
        }
    }

    public final void updateBlur() {
        if (this.initialized) {
            Drawable drawable = this.windowBackground;
            // Without a window background the bitmap is cleared to transparent, so the previous
            // frame does not show through.
            if (drawable == null) {
                this.blurredBitmap.eraseColor(0);
            } else {
                drawable.draw(this.blurCanvas);
            }
            this.blurCanvas.save();
            rootView.getLocationOnScreen(this.windowLocation);
            blurView.getLocationOnScreen(this.viewLocation);
            // Offset of the blur view inside the root, in screen pixels.
            int dx = this.viewLocation[0] - this.windowLocation[0];
            int dy = this.viewLocation[1] - this.windowLocation[1];
            // Translating and then scaling maps a root point (x, y) to ((x - dx) / s, (y - dy) /
            // s), so the blur view's top-left lands at the bitmap origin. For example, dy 200 with
            // s 5.625 shifts the content up about 35.6 bitmap pixels.
            this.blurCanvas.translate(-dx / this.scaleFactor, -dy / this.scaleFactor);
            this.blurCanvas.scale(1.0f / this.scaleFactor, 1.0f / this.scaleFactor);
            // Drawing the root also reaches the blur view with this BlurCanvas; draw returns early
            // for that canvas, so updateBlur is not re-entered.
            this.rootView.draw(this.blurCanvas);
            this.blurCanvas.restore();
            // The returned bitmap replaces the field; both algorithms shown return the one passed
            // in.
            this.blurredBitmap = this.algorithm.blur(this.blurredBitmap, this.blurRadius);
            this.algorithm.release();
        }
    }

    @Override
    public final BlurController setBlurAutoUpdate(boolean z) {
        // Removing first means repeated calls with true leave exactly one listener registered, and
        // false simply leaves it removed; this is returned for chaining.
        this.blurView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        if (z) {
            this.blurView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        }
        return this;
    }

    @Override
    public final void onSizeChanged() {
        setSize(this.blurView.getMeasuredWidth(), this.blurView.getMeasuredHeight());
    }

    @Override
    public final void destroy() {
        // Stops pre-draw updates and frees the algorithm's resources; clearing initialized makes
        // later draw calls return true without painting.
        setBlurAutoUpdate(false);
        this.algorithm.destroy();
        this.initialized = false;
    }

    @Override
    public final boolean draw(Canvas canvas) {
        // Before sizing succeeds nothing is painted, but true is still returned.
        if (!this.initialized) {
            return true;
        }
        // Returning false marks the controller's own root snapshot, where drawing the blur into
        // itself is skipped.
        if (canvas instanceof BlurCanvas) {
            return false;
        }
        // draw refreshes the blur itself, so the frame is current even with auto-update off.
        updateBlur();
        canvas.save();
        // Scaling up by scaleFactor stretches the small bitmap to the view size, for example 192
        // bitmap pixels back to 1080.
        canvas.scale(this.scaleFactor, this.scaleFactor);
        canvas.drawBitmap(this.blurredBitmap, 0.0f, 0.0f, this.blurPaint);
        canvas.restore();
        int i4 = this.overlayColor;
        // Colour 0, fully transparent, is skipped; any other colour tints the blur.
        if (i4 != 0) {
            canvas.drawColor(i4);
        }
        return true;
    }
}
