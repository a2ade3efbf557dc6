package home

import android.view.View
import app.account.ViewClickListener
import com.bribemex.ui.home.HomeFragment

/** HomeFragment's toolbar: 0, the mall selector (the mall filter, as ViewClickListener 6); 1, the search. */
class ToolbarClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> ViewClickListener(6, fragment).onClick(view)
            else -> fragment.openSearch()
        }
    }
}
