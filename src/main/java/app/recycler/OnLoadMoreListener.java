package app.recycler;

/**
 * ScrollListener skips this call while G is true; EmptyStateObserver.a sets G back to false.
 */
public interface OnLoadMoreListener extends com.malinskiy.superrecyclerview.OnMoreListener {

    /**
     * Called when the list is scrolled close to its end and no load is running yet.
     * <p>The more-progress view is made visible right before this call.</p>
     */
    void onLoadMore();

    /** SuperRecyclerView asks for more this way; the counts are not needed here. */
    @Override
    default void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        onLoadMore();
    }
}
