/*
 * A ViewPager that ignores touch input unless setPagingEnabled(true) is called; otherwise pages
 * can only change from code. It registers a WrapContentPageListener on itself when it is built,
 * and its measuring is left entirely to ViewPager.
 */
package com.bribemex.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import pager.WrapContentPageListener;

public class WrapContentViewPagerBottomTab extends ViewPager {

    // Swiping between pages stays off until enabled.
    public boolean pagingEnabled = false;

    public WrapContentViewPagerBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new WrapContentPageListener(this));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Because && short-circuits, ViewPager never sees the event while paging is off, so it
        // cannot begin a drag.
        return pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false while disabled also declines the touch stream.
        return pagingEnabled && super.onTouchEvent(motionEvent);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

}
