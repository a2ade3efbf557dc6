package app.recycler;

/**
 * ScrollListener skips this call while G is true; EmptyStateObserver.a sets G back to false.
 */
public interface OnLoadMoreListener {

    /**
     * Called when the list is scrolled close to its end and no load is running yet.
     * <p>The more-progress view is made visible right before this call.</p>
     */
    void onLoadMore();
}
