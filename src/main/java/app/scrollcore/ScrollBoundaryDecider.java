package app.scrollcore;

import android.graphics.PointF;
import android.view.View;

import app.scroll.ScrollHelper;

/**
 * Decides whether the content is at one of its ends, so that pulling further moves the refresh
 * layout's header (down) or footer (up) instead of scrolling the content.
 */
public class ScrollBoundaryDecider {
    /** Where the touch went down, in the content's coordinates; null checks the content itself. */
    public PointF touchPoint;

    /** True when the content is at its top, so a downward pull may refresh. */
    public boolean canSlideDown(View content) {
        return ScrollHelper.canChildScrollUp(content, touchPoint);
    }

    /** True when the content is at its bottom, so an upward pull may reach the footer. */
    public boolean canSlideUp(View content) {
        return ScrollHelper.canChildScrollDown(content, touchPoint, false);
    }
}
