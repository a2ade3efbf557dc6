package home

import androidx.lifecycle.Observer
import com.bribemex.data.model.GetIUResponse
import com.bribemex.ui.common.demo.SmartRefreshLayout
import com.bribemex.ui.home.HomeFragment

/**
 * HomeFragment's pull to refresh (the feed loads again from its first page) and its observer of
 * the member's vehicle IUs (GetIU), which are stored for the parking screens.
 */
class RefreshListener(private val fragment: HomeFragment) : app.refresh.RefreshListener, Observer<GetIUResponse?> {
    override fun onRefresh(layout: SmartRefreshLayout) {
        fragment.refreshFeed(true)
    }

    override fun onChanged(value: GetIUResponse?) {
        fragment.saveIu(value)
    }
}
