/*
 * Scrolls a view by animated deltas and shifts header, footer and body views by a drag offset.
 * prepareScroll stores the starting offset in lastOffset and returns this only when the view can
 * scroll in the dragged direction. onAnimationUpdate then scrolls by the gap between each animated
 * value and lastOffset, so lastOffset must be seeded before the animator starts. translateHeader
 * moves views looked up inside bodyView, and canSlideUp/canSlideDown combine the enable flags with
 * the boundary decider applied to anchorView.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import app.scroll.ScrollHelper;
import app.scrollapi.OffsetCallback;
import app.scrollcore.ScrollBoundaryDecider;

public final class HeaderScroller implements OffsetCallback, ValueAnimator.AnimatorUpdateListener {
  public View headerView, footerView;
  public int lastOffset = 0;

  public boolean slideDownEnabled = true;
  public boolean slideUpEnabled = true;
  public ScrollBoundaryDecider scrollHelper = new ScrollBoundaryDecider();
  public View scrollView;
  public View bodyView;
  public View anchorView;

  /**
   * All three roles start as the same view; callers may point bodyView or anchorView elsewhere
   * afterwards.
   */
  public HeaderScroller(View scrollView) {
    this.scrollView = scrollView;
    this.bodyView = scrollView;
    this.anchorView = scrollView;
  }

  @Override
  public final void onAnimationUpdate(final ValueAnimator animator) {
    final int offset = (Integer) animator.getAnimatedValue();
    try {
      // Only the change since the last frame is scrolled, scaled by the view's scaleY and
      // truncated toward zero. For example, lastOffset 10, offset 25 and scaleY 1 give a 15 px
      // scroll.
      final int scrolled = (int) ((offset - lastOffset) * scrollView.getScaleY());
      if (scrollView instanceof AbsListView) {
        ((AbsListView) scrollView).scrollListBy(scrolled);
      } else {
        scrollView.scrollBy(0, scrolled);
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    // Updated even if scrolling threw, so the next frame scrolls only its own delta.
    lastOffset = offset;
  }

  /**
   * Checks children from last to first and returns the first one containing the point. A ViewPager
   * or non-scrollable child is searched recursively, so a miss inside it yields defaultView rather
   * than the child itself. A non-group view also yields defaultView.
   */
  public static View findTouchedChild(View view, PointF local, View defaultView) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int i = group.getChildCount();
      for (PointF p = new PointF(); i > 0; ) {
        View child = group.getChildAt(--i);
        if (ScrollHelper.isPointInChild(group, child, local.x, local.y, p)) {
          if (child instanceof ViewPager || !ScrollHelper.isScrollableView(child)) {
            // local is shifted by the offset written into p and shifted back afterwards, so the
            // caller's point is unchanged.
            local.offset(p.x, p.y);
            child = findTouchedChild(child, local, defaultView);
            local.offset(-p.x, -p.y);
          }
          return child;
        }
      }
    }
    return defaultView;
  }

  public final boolean canSlideUp() {
    return slideUpEnabled && scrollHelper.canSlideUp(anchorView);
  }

  public final boolean canSlideDown() {
    return slideDownEnabled && scrollHelper.canSlideDown(anchorView);
  }

  /**
   * A positive dy moves the header child, and a negative dy moves the footer child. Each child is
   * reset to 0 when dy no longer matches the sign of its translation. With dy 30 and a header
   * present, the header and headerView get 30, while bodyView and footerView get 0.
   */
  public final void translateHeader(int dy, int headerId, int footerId) {
    boolean hasY = false;
    if (headerId != View.NO_ID) {
      View v = bodyView.findViewById(headerId);
      if (v != null) {
        if (dy > 0) {
          v.setTranslationY(dy);
          hasY = true;
        } else if (v.getTranslationY() > 0) {
          v.setTranslationY(0);
        }
      }
    }
    if (footerId != View.NO_ID) {
      View v = bodyView.findViewById(footerId);
      if (v != null) {
        if (dy < 0) {
          v.setTranslationY(dy);
          hasY = true;
        } else if (v.getTranslationY() < 0) {
          v.setTranslationY(0);
        }
      }
    }
    // move the body view unless a header or footer took the offset
    if (!hasY) {
      bodyView.setTranslationY(dy);
    } else {
      bodyView.setTranslationY(0);
    }
    if (headerView != null) {
      headerView.setTranslationY(Math.max(0, dy));
    }
    if (footerView != null) {
      footerView.setTranslationY(Math.min(0, dy));
    }
  }

  public final HeaderScroller prepareScroll(final int dy) {
    // A negative dy needs room to scroll down (direction 1), and a positive dy needs room to
    // scroll up. A dy of 0 or a null scrollView returns null.
    if (scrollView != null && dy != 0 && (dy < 0 && scrollView.canScrollVertically(1) || dy > 0 && scrollView.canScrollVertically(-1))) {
      lastOffset = dy;
      return this;
    }
    return null;
  }

}
