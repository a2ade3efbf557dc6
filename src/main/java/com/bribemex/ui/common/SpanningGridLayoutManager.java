/*
 * Sizes every grid item so the rows split the layout's inner height evenly, and turns off
 * scrolling in both directions. Each path that creates or checks layout params (from XML, default,
 * converted or existing) runs through applyRowHeight. The height is therefore rewritten every time
 * RecyclerView creates or checks params, and it follows the current item count and layout height.
 */
package com.bribemex.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that gives every row the same height, so that all rows together
 * fill the available height and the grid never scrolls.
 */
public class SpanningGridLayoutManager extends GridLayoutManager {
    public final void applyRowHeight(GridLayoutManager.LayoutParams layoutParams){
        // Inner height divided by the row count, where a partly filled last row still counts as a
        // row. For example, 1000 px inner height with 10 items in 3 spans gives ceil(3.33) = 4
        // rows and a height of 250 px.
        layoutParams.height = (int)Math.round( (getHeight()-getPaddingTop()-getPaddingBottom()) / Math.ceil((double) getItemCount()/getSpanCount()));
    }
    public SpanningGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        GridLayoutManager.LayoutParams params = new GridLayoutManager.LayoutParams(context, attrs);
        applyRowHeight(params);
        return params;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Grid params are accepted and given the current row height. Any other type returns false,
        // so RecyclerView converts them through generateLayoutParams(ViewGroup.LayoutParams),
        // which also applies the height.
        if (lp instanceof GridLayoutManager.LayoutParams) {
            applyRowHeight((GridLayoutManager.LayoutParams) lp);
            return true;
        }
        return false;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams layoutParams = super.generateDefaultLayoutParams();
        // The cast relies on GridLayoutManager producing GridLayoutManager.LayoutParams.
        applyRowHeight((GridLayoutManager.LayoutParams) layoutParams);
        return layoutParams;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        applyRowHeight((GridLayoutManager.LayoutParams) layoutParams);
         return layoutParams;
    }
}
