package app.scrollcore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.widget.ScrollIgnoredView;

/**
 * Base of the refresh layout's header and footer. Built around another view (the wrapped one),
 * it hands the pull events on to that view when it is a part itself; built from XML, it wraps
 * itself and subclasses draw the states.
 */
public class ScrollContainer extends RelativeLayout implements ScrollIgnoredView {
    protected final View wrappedView;

    public ScrollContainer(View wrappedView) {
        super(wrappedView.getContext());
        this.wrappedView = wrappedView;
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.wrappedView = this;
    }

    @Override
    public View getView() {
        return wrappedView;
    }

    private ScrollIgnoredView wrappedPart() {
        return wrappedView != this && wrappedView instanceof ScrollIgnoredView ? (ScrollIgnoredView) wrappedView : null;
    }

    @Override
    public void onMoving(float percent) {
        ScrollIgnoredView part = wrappedPart();
        if (part != null) part.onMoving(percent);
    }

    @Override
    public void onRefreshing() {
        ScrollIgnoredView part = wrappedPart();
        if (part != null) part.onRefreshing();
    }

    @Override
    public void onFinished() {
        ScrollIgnoredView part = wrappedPart();
        if (part != null) part.onFinished();
    }
}
