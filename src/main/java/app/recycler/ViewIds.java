/*
 * Holds fixed integer view resource ids as static constants. Static final int fields set from
 * literals are compile-time constants, so classes that use them copy the values in and must be
 * recompiled when one changes.
 */
package app.recycler;

public final class ViewIds {
    public static final int bottom = 2131296360;
    public static final int empty = 2131296554;
    public static final int insideInset = 2131296628;
    public static final int insideOverlay = 2131296629;
    public static final int item_touch_helper_previous_elevation = 2131296634;
    public static final int lay_down = 2131296734;
    public static final int left = 2131296737;
    public static final int more_progress = 2131296911;
    public static final int ptr_layout = 2131297015;
    public static final int pull_out = 2131297017;
    public static final int recyclerview_swipe = 2131297032;
    public static final int right = 2131297040;
    public static final int top = 2131297251;
}
