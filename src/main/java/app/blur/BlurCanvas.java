/*
 * Canvas subtype for the offscreen blur bitmap, so BlurViewController.draw can recognise its own
 * snapshot pass.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BlurCanvas extends Canvas {

    public BlurCanvas(Bitmap bitmap) {
        super(bitmap);
    }

}
