package home

import androidx.lifecycle.Observer
import com.bribemex.data.model.HomeCommonData
import com.bribemex.data.model.HomeListResponse
import com.bribemex.ui.home.HomeFragment

/**
 * HomeFragment's observer of 0: the home data (get-home-data: slider and shortcut menu); 1: a page
 * of the interest list (get-home-interest-campaigns) that HomeScrollListener asked for.
 */
class HomeListObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.showHomeList(value as HomeListResponse?)
            else -> fragment.showMoreList(value as HomeCommonData?)
        }
    }
}
