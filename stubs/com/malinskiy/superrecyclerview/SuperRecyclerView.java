// Stand-in for com.malinskiy:superrecyclerview (SuperRecyclerView); the served build of that
// library needs the old support library, and this app uses androidx. Only the members the app
// calls: an androidx RecyclerView inside a SwipeRefreshLayout, with a progress view shown until
// the adapter first has data, an empty view shown while it has none, and a load-more listener
// asked for more when the last visible item comes within a set number of the end (the
// "more" progress view shows until the adapter's data changes).
// The parts are fields under the names that the library's own scroll listener and data observer,
// which the app's build keeps as app.recycler.ScrollListener and app.recycler.EmptyStateObserver,
// read them by; this view registers those two.
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.OnLoadMoreListener;
import app.swipe.ItemSwipeCallback;

public class SuperRecyclerView extends FrameLayout {
    /** The kinds of layout manager that the list can have. */
    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    /** The list. */
    public final RecyclerView m;
    /** The progress view, shown until the adapter first reports its data. */
    public final View n;
    /** The "more" progress view, shown while more items load. */
    public final View o;
    /** The empty view, shown while the adapter has no items. */
    public final View p;
    /** The swipe-to-refresh layout around the list. */
    public final SwipeRefreshLayout H;
    /** The id of the empty view (0 would mean that there is none). */
    public final int A;
    /** Whether more items are being loaded; no more are asked for until the data changes. */
    public boolean G;
    /** Asked for more items when the list comes near its end. */
    public OnLoadMoreListener F;
    /** The app's own scroll listener, told after the load-more check. */
    public RecyclerView.OnScrollListener E;
    /** Told of the list's scroll state, to swipe rows away. */
    public ItemSwipeCallback D;
    /** The kind of the list's layout manager, found on the first scroll. */
    public LAYOUT_MANAGER_TYPE C;
    /** The last visible position of each span of a staggered grid. */
    public int[] K;
    /** How close (in items) to the end the last visible item must come to ask for more. */
    public int l = 10;

    /** The library's own parts, which the app's tree holds: the empty-state observer and the load-more scroll listener. */
    private final RecyclerView.AdapterDataObserver dataObserver = new app.recycler.EmptyStateObserver(this);

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        H = new SwipeRefreshLayout(context);
        H.setEnabled(false);
        m = new RecyclerView(context);
        m.setClipToPadding(false);
        H.addView(m, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(H, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        n = new ProgressBar(context);
        addView(n, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        o = new ProgressBar(context);
        o.setVisibility(GONE);
        addView(o, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        p = new TextView(context);
        p.setId(View.generateViewId());
        A = p.getId();
        p.setVisibility(GONE);
        addView(p, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        m.addOnScrollListener(new app.recycler.ScrollListener(this));
    }

    public RecyclerView getRecyclerView() {
        return m;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        m.setLayoutManager(manager);
    }

    public RecyclerView.Adapter getAdapter() {
        return m.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = m.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        m.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            dataObserver.onChanged();
        }
    }

    /** The listener is asked with the counts of the moment (an OnLoadMoreListener as it is). */
    public void setOnMoreListener(OnMoreListener listener) {
        if (listener == null || listener instanceof OnLoadMoreListener) {
            F = (OnLoadMoreListener) listener;
        } else {
            F = () -> listener.onMoreAsked(m.getAdapter().getItemCount(), l, lastVisiblePosition(m.getLayoutManager()));
        }
    }

    /** How close (in items) to the end the last visible item must come to ask for more. */
    public void setNumberBeforeMoreIsCalled(int max) {
        l = max;
    }

    public void setupMoreListener(OnMoreListener listener, int max) {
        setOnMoreListener(listener);
        setNumberBeforeMoreIsCalled(max);
    }

    public void removeMoreListener() {
        F = null;
    }

    private int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof StaggeredGridLayoutManager) {
            int max = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, position);
            }
            return max;
        }
        return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
    }
}
