// Stand-in for com.malinskiy:superrecyclerview (SuperRecyclerView); the served build of that
// library needs the old support library, and this app uses androidx. Only the members the app
// calls: an androidx RecyclerView inside a SwipeRefreshLayout, with a progress view shown until
// the adapter first has data, an empty view shown while it has none, and a load-more listener
// asked for more when the last visible item comes within a set number of the end (the
// "more" progress view shows until the adapter's data changes).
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

public class SuperRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final View progressView;
    private final View moreProgressView;
    private final View emptyView;
    private OnMoreListener onMoreListener;
    private int itemsLeftToLoadMore = 10;
    private boolean loadingMore;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        recyclerView.setClipToPadding(false);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        moreProgressView = new ProgressBar(context);
        moreProgressView.setVisibility(GONE);
        addView(moreProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        emptyView = new TextView(context);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                askForMore();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            update();
        }
    }

    public void setOnMoreListener(OnMoreListener listener) {
        onMoreListener = listener;
    }

    /** How close (in items) to the end the last visible item must come to ask for more. */
    public void setNumberBeforeMoreIsCalled(int max) {
        itemsLeftToLoadMore = max;
    }

    public void setupMoreListener(OnMoreListener listener, int max) {
        setOnMoreListener(listener);
        setNumberBeforeMoreIsCalled(max);
    }

    public void removeMoreListener() {
        onMoreListener = null;
    }

    /** The adapter's data changed: the loads are over, and the empty view follows the count. */
    private void update() {
        loadingMore = false;
        progressView.setVisibility(GONE);
        moreProgressView.setVisibility(GONE);
        swipeRefreshLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        emptyView.setVisibility(adapter != null && adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    private void askForMore() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || onMoreListener == null || loadingMore) {
            return;
        }
        int last = lastVisiblePosition(manager);
        int itemCount = manager.getItemCount();
        if (itemCount - last <= itemsLeftToLoadMore) {
            loadingMore = true;
            moreProgressView.setVisibility(VISIBLE);
            onMoreListener.onMoreAsked(itemCount, itemsLeftToLoadMore, last);
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int max = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, position);
            }
            return max;
        }
        throw new IllegalStateException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
    }
}
