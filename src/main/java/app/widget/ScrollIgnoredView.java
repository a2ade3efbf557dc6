package app.widget;

import android.view.View;

/**
 * A part of the pull-to-refresh layout (its header or footer). The scroll checks in
 * app.scroll.ScrollHelper never treat one as scrollable content.
 */
public interface ScrollIgnoredView {
    View getView();

    /** The header is pulled; percent is the pulled distance over the header's height (1 = armed). */
    void onMoving(float percent);

    /** The pull was released past the header's height and the refresh runs. */
    void onRefreshing();

    /** The refresh has ended and the header slides back. */
    void onFinished();
}
