package shimmer;

/**
 * The settings of a shimmer that ShimmerDrawable paints (the shimmer library keeps its
 * own settings class package-private). Defaults: a left-to-right linear sweep over the whole
 * view, tilted by 20 degrees, started on its own.
 */
public final class ShimmerSettings {
    /** The gradient's stop positions, 0..1, one per colour in b. */
    public final float[] a = {0f, 0.5f, 0.5f, 1f};
    /** The gradient's colours: base, highlight, highlight, base. */
    public final int[] b = {0x4cffffff, 0xffffffff, 0xffffffff, 0x4cffffff};
    /** The direction: 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    public int c = 0;
    /** The shape: 0 linear, 1 radial. */
    public int f = 0;
    /** A fixed width and height in pixels; 0 or less means the ratios i and j apply. */
    public int g = 0;
    public int h = 0;
    /** The width and height as fractions of the bounds. */
    public float i = 1f;
    public float j = 1f;
    /** The tilt in degrees. */
    public float m = 20f;
    /** Clips to the children, which makes the drawable translucent. */
    public boolean n = true;
    /** Starts the animation as soon as the drawable can run it. */
    public boolean o = true;
    /** The shimmer is drawn through the alpha channel, which makes the drawable translucent. */
    public boolean p = true;
}
