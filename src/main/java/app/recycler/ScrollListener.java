/*
 * Drives a SuperRecyclerView's load-more behaviour from scroll events and forwards each event to
 * the view's own listeners. onScrolled finds the last visible adapter position, caching the layout
 * kind in C and a per-span buffer in K. It then compares the remaining item count with threshold
 * l. When the end is close and G is clear, it sets G, shows o and calls F. G stays set until
 * EmptyStateObserver clears it on an adapter change.
 */
package app.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.swipe.ItemSwipeCallback;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final SuperRecyclerView recyclerView;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State changes go first to the optional listener E, then to the swipe callback D; a null
        // one is skipped.
        RecyclerView.OnScrollListener q = this.recyclerView.E;
        if (q != null) {
            q.onScrollStateChanged(recyclerView, i);
        }
        ItemSwipeCallback itemSwipeCallback = this.recyclerView.D;
        if (itemSwipeCallback != null) {
            itemSwipeCallback.onScrollStateChanged(i, recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int i3;
        SuperRecyclerView superRecyclerView2 = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = superRecyclerView2.m.getLayoutManager();
        // C is decided on the first scroll and reused afterwards. GridLayoutManager is tested
        // before LinearLayoutManager because it is a subclass of it and would otherwise be classed
        // as LINEAR.
        if (superRecyclerView2.C == null) {
            if (layoutManager instanceof GridLayoutManager) {
                superRecyclerView2.C = SuperRecyclerView.LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof LinearLayoutManager) {
                superRecyclerView2.C = SuperRecyclerView.LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                superRecyclerView2.C = SuperRecyclerView.LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        switch (superRecyclerView2.C) {
            case LINEAR:
                i3 = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                i3 = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // K is allocated only while null, sized to the span count at that moment; if the
                // span count later grows past K's length, the check below throws.
                if (superRecyclerView2.K == null) {
                    superRecyclerView2.K = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                int[] iArr = superRecyclerView2.K;
                if (iArr == null) {
                    iArr = new int[staggeredGridLayoutManager.getSpanCount()];
                } else {
                    if (iArr.length >= staggeredGridLayoutManager.getSpanCount()) {
                    } else {
                        StringBuilder message = new StringBuilder("Provided int[]'s size must be more than or equal to span count. Expected:");
                        message.append(staggeredGridLayoutManager.getSpanCount());
                        message.append(", array size:");
                        message.append(iArr.length);
                        throw new IllegalArgumentException(message.toString());
                    }
                }
                // Fills K with one position per span; the layout manager scans each span in the layout's direction.
                for (int i4 = 0; i4 < staggeredGridLayoutManager.getSpanCount(); i4++) {
                    int[] span = staggeredGridLayoutManager.findLastVisibleItemPositions(iArr);
                    int position;
                    if (staggeredGridLayoutManager.getReverseLayout()) {
                        position = span[i4];
                    } else {
                        position = span[i4];
                    }
                    iArr[i4] = position;
                }
                // The highest position across the spans becomes i3; for example, span results {14,
                // 17} give 17.
                int[] iArr2 = superRecyclerView2.K;
                int i6 = Integer.MIN_VALUE;
                for (int i7 : iArr2) {
                    if (i7 > i6) {
                        i6 = i7;
                    }
                }
                i3 = i6;
                break;
            default:
                i3 = -1;
                break;
        }
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // A load is requested when the item count minus the last visible position is at most l, or
        // is zero while there are more items than children. For example, 30 items, last visible 26
        // and l of 5 give 4, which triggers it. G then blocks repeat requests.
        if (((itemCount - i3) <= superRecyclerView2.l || ((itemCount - i3) == 0 && itemCount > childCount)) && !superRecyclerView2.G) {
            superRecyclerView2.G = true;
            if (superRecyclerView2.F != null) {
                // o is shown (0 is VISIBLE) just before F runs and only when F is set; G is set
                // even when F is null.
                superRecyclerView2.o.setVisibility(0);
                OnLoadMoreListener onLoadMoreListener = superRecyclerView2.F;
                superRecyclerView2.m.getAdapter().getItemCount();
                onLoadMoreListener.onLoadMore();
            }
        }
        // E receives the scroll deltas only after the load-more check, so any request has already
        // fired.
        RecyclerView.OnScrollListener q = this.recyclerView.E;
        if (q != null) {
            q.onScrolled(recyclerView, i, i2);
        }
        ItemSwipeCallback itemSwipeCallback = this.recyclerView.D;
    }

    public ScrollListener(SuperRecyclerView superRecyclerView) {
        this.recyclerView = superRecyclerView;
    }
}
