package app.paging

/** The load-more listener of the lists: the one in app.recycler, under the name ResultDispatcher uses. */
typealias LoadMoreListener = app.recycler.OnLoadMoreListener
