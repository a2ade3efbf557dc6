/*
 * Contract for a swappable bitmap blur step, its bitmap config and its two teardown hooks.
 */
package app.blur;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float f);

    android.graphics.Bitmap.Config getBlurConfig();

    void destroy();

    void release();
}
