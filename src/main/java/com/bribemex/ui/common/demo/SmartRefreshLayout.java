/*
 * A single offset drives the layout. onInterceptTouchEvent takes a downward move past the touch
 * slop when the content can slide down. onTouchEvent turns the finger's travel into offset through
 * moveTo, and release either starts a refresh or animates back to 0. moveTo applies offset to both
 * the header translation and the content, and animateTo tweens offset through moveTo. The
 * refreshing flag turns off all touch handling until finishRefresh clears it.
 */
package com.bribemex.ui.common.demo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.refresh.RefreshListener;
import app.scroll.ScrollHelper;
import app.scroll.HeaderScroller;
import app.scroll.ScrollHeaderView;
import app.scrollparts.HeaderMarker;
import app.widget.ScrollIgnoredView;

/**
 * Pull-to-refresh layout. Pulling the content down while it is at its top drags the header into
 * view; releasing it past the header's height starts a refresh and calls refreshListener. The
 * screen ends the refresh with finishRefresh(), and the header slides back.
 */
public class SmartRefreshLayout extends FrameLayout {

    /** The listener type that screens create for this layout. */
    public interface OnRefreshListener extends RefreshListener {
    }

    public RefreshListener refreshListener;

    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean dragging;
    private float lastY;
    /**
     * Current pull distance in px: 0 when the header is hidden, and headerHeight while a refresh
     * runs.
     */
    private int offset;
    private final int touchSlop;
    /**
     * This is both the height of the fully shown header and the pull distance needed to start a
     * refresh.
     */
    private final int headerHeight = ScrollHelper.dpToPx(60);
    private ScrollIgnoredView header;
    private HeaderScroller content;
    private View contentView;
    /**
     * Only one tween is kept; animateTo cancels the previous one before it starts another.
     */
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh) {
            startRefresh();
        } else {
            finishRefresh();
        }
    }

    /** Ends the running refresh and slides the header out of view. */
    public void finishRefresh() {
        // Clearing the flag turns touch handling back on. animateTo(0) also runs when no refresh
        // was running, so it retracts a partly pulled header too.
        if (refreshing) {
            refreshing = false;
            if (header != null) header.onFinished();
        }
        animateTo(0);
    }

    /** Finds the header (a HeaderMarker child, else a new ClassicsHeader) and the content view. */
    private void findParts() {
        // The header is looked up only once; later calls only re-check the content view.
        if (header == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The loop does not break, so if several children are header markers, the last one
                // is used.
                if (child instanceof HeaderMarker) {
                    header = (HeaderMarker) child;
                }
            }
            if (header == null) {
                ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
                addView(classicsHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
                header = new ScrollHeaderView(classicsHeader);
            }
            // The header starts fully above the top, so it slides in as offset grows.
            header.getView().setTranslationY(-headerHeight);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child that is neither ignored nor the header becomes the content; its
            // HeaderScroller is rebuilt only when that child changes.
            if (!(child instanceof ScrollIgnoredView) && child != header.getView()) {
                if (child != contentView) {
                    contentView = child;
                    content = new HeaderScroller(child);
                }
                return;
            }
        }
        // With no content child, moveTo moves only the header, and interception skips the
        // canSlideDown check.
        contentView = null;
        content = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh runs, touches go to the children unchanged.
        if (!enableRefresh || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                findParts();
                lastY = ev.getY();
                dragging = false;
                if (content != null) {
                    // The touch point is stored relative to the content view's top-left corner.
                    content.scrollHelper.touchPoint = new PointF(ev.getX() - contentView.getLeft(), ev.getY() - contentView.getTop());
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Example with touchSlop 8: a move from y 100 to 109 is 9 > 8, so the gesture is
                // taken if the content can slide down; lastY becomes 109, so the pull is measured
                // from there. Upward moves never qualify.
                if (ev.getY() - lastY > touchSlop && (content == null || content.canSlideDown())) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableRefresh || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                findParts();
                lastY = ev.getY();
                // This is reached when no child consumed the down event, so the drag starts at
                // once.
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: a finger 150 px below lastY gives offset 75; moving above lastY clamps
                // to 0, so offset never goes negative.
                if (dragging) {
                    // the pull is damped to half the finger's travel
                    moveTo((int) Math.max(0, (ev.getY() - lastY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example with a 60 dp header at density 2 (120 px): a 240 px pull gives
                    // offset 120 and starts the refresh; a 200 px pull gives 100 and springs back.
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startRefresh() {
        // Repeated setRefreshing(true) calls neither restart the animation nor call the listener
        // again.
        if (refreshing) {
            return;
        }
        findParts();
        refreshing = true;
        // The header settles at exactly headerHeight while refreshing; the listener is called
        // right away, before the animation ends.
        animateTo(headerHeight);
        header.onRefreshing();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void moveTo(int y) {
        offset = y;
        if (header != null) {
            header.getView().setTranslationY(y - headerHeight);
            // Fraction of the header shown: 0 when hidden, 1 when fully shown, and above 1 when
            // pulled further.
            header.onMoving(y / (float) headerHeight);
        }
        if (content != null) {
            content.translateHeader(y, View.NO_ID, View.NO_ID);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // If offset already equals the target there is nothing to animate, but the cancel above
        // has still stopped any running tween.
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        // Each frame of the 250 ms tween goes through moveTo, so the header and content stay in
        // step.
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue()));
        animator.start();
    }

    /** Ends the refresh once the list has loaded (CatalogueListHandler reads it as a loading indicator). */
    public void hide() {
        finishRefresh();
    }
}
