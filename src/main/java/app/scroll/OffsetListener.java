/*
 * Translates app bar offsets into two flags on a HeaderScroller: slide down at full expansion and
 * slide up at full collapse.
 */
package app.scroll;

import app.scrollapi.OffsetCallback;

import com.google.android.material.appbar.AppBarLayout;

public final class OffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final OffsetCallback offsetCallback;

    public OffsetListener(HeaderScroller offsetCallback) {
        this.offsetCallback = offsetCallback;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        boolean slideDown = offset >= 0;
        // With a scroll range of 200, an offset of -200 sums to 0 and sets slideUp, while an
        // offset of 0 sets slideDown.
        boolean slideUp = (appBarLayout.getTotalScrollRange() + offset) <= 0;
        HeaderScroller scroller = (HeaderScroller) offsetCallback;
        scroller.slideDownEnabled = slideDown;
        scroller.slideUpEnabled = slideUp;
    }
}
