package app.refresh;

import com.bribemex.ui.common.demo.SmartRefreshLayout;

/**
 * Pull-to-refresh: called when the user pulls the layout down to reload its list.
 */
public interface RefreshListener {
    void onRefresh(SmartRefreshLayout layout);
}
