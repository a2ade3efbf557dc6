package home

import android.view.View

/**
 * HomeFragment's welcome header (tabLayout): it takes the tap, so the tap does not reach the feed
 * beneath; it is given nothing to open.
 */
class HomeClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
