/*
 * Drawable that paints a moving gradient band, shaped by the ShimmerSettings object in the public
 * shimmer field. onBoundsChange resizes the mask rectangle, rebuilds the shader for the new size
 * through updateShader and tries to start the animator. draw then rotates and shifts that shader
 * according to the animator's fraction. The shimmer and animator fields are set from outside with
 * no setter. After shimmer changes, updateShader must run again, because draw paints nothing while
 * the paint has no shader.
 */
package shimmer;

import app.helper.ListHashHelper;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
    /**
     * When attached to an animator, this listener calls invalidateSelf on every frame so the host
     * asks for draw again with the new fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator animator) {
            invalidateSelf();
        }
    }
    ;
    public final Paint gradientPaint = new Paint();
    public final Rect maskRect = new Rect();
    public ValueAnimator animator;
    public ShimmerSettings shimmer;
    /**
     * The same matrix is reset and reused by every draw call.
     */
    public final Matrix shaderMatrix;


    /**
     * Builds only the gradient's shape. Its position comes later in draw through the shader's
     * local matrix, so this needs to run only when bounds or settings change.
     */
    public final void updateShader() {
        Shader shaderGradient;
        Rect bounds = getBounds();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();

        // If the bounds have zero size or there are no settings, the paint keeps whatever shader
        // it already had.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return;
        }

        ShimmerSettings config = this.shimmer;
        if (config == null) {
            return;
        }

        // A positive g is used as the width directly. Otherwise i scales the bounds width: i of
        // 0.5 on 300 px bounds gives round(150.0) = 150. Height follows the same rule with h and
        // j.
        int width = config.g > 0 ? shimmer.g : Math.round(shimmer.i * (float) boundsWidth);
        int height = shimmer.h > 0 ? shimmer.h : Math.round(shimmer.j * (float) boundsHeight);

        ShimmerSettings config2 = this.shimmer;
        // Any f other than 1 gives a linear gradient. When c is 1 or 3 it runs from (0,0) down to
        // (0,height), and otherwise across to (width,0). b and a are passed as the colour and
        // position arrays, and CLAMP extends the edge colours beyond that span.
        if (config2.f != 1) {
            boolean isVertical = config2.c == 1 || config2.c == 3;
            int endX = isVertical ? 0 : width;
            int endY = isVertical ? height : 0;
            shaderGradient = new LinearGradient(0.0f, 0.0f, (float) endX, (float) endY, shimmer.b, shimmer.a, Shader.TileMode.CLAMP);
        } else {
            // When f is 1, the gradient is radial, centred on the band, with radius max(width,
            // height)/√2. For 200 by 100 that is about 141.4 around (100, 50).
            double radius = Math.max(width, height) / Math.sqrt(2);
            shaderGradient = new RadialGradient((float) width / 2, (float) height / 2, (float) radius, shimmer.b, shimmer.a, Shader.TileMode.CLAMP);
        }
        gradientPaint.setShader(shaderGradient);
    }

    public ShimmerDrawable() {
        shaderMatrix = new Matrix();
        gradientPaint.setAntiAlias(true);
    }

    /**
     * Starts the animator only if it exists and is not already started, settings are present with
     * o set, and a callback is attached. Without a callback, a later onBoundsChange gets another
     * try.
     */
    public final void startAnimation() {
        if (animator == null || animator.isStarted()) {
            return;
        }

        ShimmerSettings config = this.shimmer;
        if (config == null || !config.o || getCallback() == null) {
            return;
        }

        animator.start();
    }

    @Override
    public final void draw(Canvas outRect) {
        // Nothing is drawn until settings exist and updateShader has put a shader on the paint.
        if (this.shimmer == null || this.gradientPaint.getShader() == null) {
            return;
        }

        // The travel distance adds the tilt's projection. For a 300 by 100 mask with m of 20, tan
        // is about 0.364, so translateWidth is about 336.4 and translateHeight is about 209.2.
        float tiltTan = (float) Math.tan(Math.toRadians(this.shimmer.m));
        float translateHeight = (maskRect.height() + tiltTan * maskRect.width());
        float translateWidth = (maskRect.width() + tiltTan * maskRect.height());
        float dx = 0.0f;
        float dy = 0.0f;
        // Without an animator the fraction stays 0, so every draw uses the same offset.
        float offset = animator != null ? animator.getAnimatedFraction() : 0;

        // When c is 1 or 3, only dy moves; for any other value, only dx moves. Cases 2 and 3 pass
        // the distances with their signs flipped relative to the default and case 1.
        switch (this.shimmer.c) {
            default:
                dx = ListHashHelper.combine(translateWidth, -translateWidth, offset, -translateWidth);
                break;
            case 2:
                dx = ListHashHelper.combine(-translateWidth, translateWidth, offset, translateWidth);
                break;
            case 3:
                dy = ListHashHelper.combine(-translateHeight, translateHeight, offset, translateHeight);
                break;
            case 1:
                dy = ListHashHelper.combine(translateHeight, -translateHeight, offset, -translateHeight);
                break;
        }

        // Resetting first stops rotations from piling up across frames. Rotating about the mask
        // centre and then post-translating keeps the shift along the canvas axes, not the rotated
        // ones.
        shaderMatrix.reset();
        shaderMatrix.setRotate(this.shimmer.m, maskRect.width() / 2.0f, maskRect.height() / 2.0f);
        shaderMatrix.postTranslate(dx, dy);

        this.gradientPaint.getShader().setLocalMatrix(this.shaderMatrix);

        outRect.drawRect(maskRect, gradientPaint);
    }

    @Override
    public final void setAlpha(int value) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        ShimmerSettings config = this.shimmer;
        // Reports translucent when n or p is set, and opaque otherwise, including when there are
        // no settings.
        return config != null && (config.n || config.p) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public final void onBoundsChange(Rect rectangle) {
        super.onBoundsChange(rectangle);
        // The mask takes only the new size and sits at (0,0). The shader is rebuilt because its
        // size can depend on the bounds.
        maskRect.set(0, 0, rectangle.width(), rectangle.height());
        updateShader();
        startAnimation();
    }
}
