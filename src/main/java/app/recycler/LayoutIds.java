/*
 * Holds fixed integer layout resource ids as static constants, so code refers to these names
 * instead of raw numbers.
 */
package app.recycler;

public final class LayoutIds {
    public static final int layout_more_progress = 2131493020;
    public static final int layout_progress = 2131493022;
    public static final int layout_progress_recyclerview = 2131493023;
    public static final int layout_recyclerview_horizontalscroll = 2131493025;
    public static final int layout_recyclerview_verticalscroll = 2131493026;
}
