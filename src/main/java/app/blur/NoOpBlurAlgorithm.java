/*
 * Blur step that returns its input unchanged and holds no resources, so destroy and release do
 * nothing; BlurViewController starts with it.
 */
package app.blur;

import android.graphics.Bitmap;

public final class NoOpBlurAlgorithm implements BlurAlgorithm {

    @Override
    public final Bitmap blur(Bitmap bitmap, float radius) {
        return bitmap;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final Bitmap.Config getBlurConfig() {
        return Bitmap.Config.ARGB_8888;
    }
}
