/*
 * Holds the styleable attribute array for the blur view and the overlay-colour attribute's index
 * within it.
 */
package app.blur;

public final class BlurViewAttrs {

    public static final int BlurView_blurOverlayColor = 0;
    public static final int[] BlurView = new int[]{2130903158};
}
