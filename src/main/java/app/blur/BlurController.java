/*
 * Extends the eightbitlab BlurView controller contract with toggling per-frame updates, resizing,
 * teardown and drawing onto a canvas.
 */
package app.blur;

import android.graphics.Canvas;

public interface BlurController extends eightbitlab.com.blurview.BlurController {

    BlurController setBlurAutoUpdate(boolean enable);

    void onSizeChanged();

    void destroy();

    boolean draw(Canvas canvas);

}
