package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a SuperRecyclerView's rows away (its field D): told of the list's scroll state, since a
 * swipe must not start while the list is dragged (app.recycler.ScrollListener tells it).
 */
public interface ItemSwipeCallback {
    void onScrollStateChanged(int newState, RecyclerView recyclerView);
}
