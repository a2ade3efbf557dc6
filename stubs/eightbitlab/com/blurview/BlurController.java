// Stand-in for com.eightbitlab:blurview (BlurController), which no registry serves: what a
// BlurView asks of the controller that blurs its background. Only the members BlurView calls.
package eightbitlab.com.blurview;

import android.graphics.Canvas;

public interface BlurController {
    /** Draws the blurred background; false if nothing was drawn. */
    boolean draw(Canvas canvas);

    void onSizeChanged();

    void destroy();
}
