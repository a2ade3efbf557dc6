package home

import android.view.ViewTreeObserver

/**
 * HomeFragment registers it on the feed's list (secondList). It is given no view or fragment, so a
 * layout pass has nothing to act on.
 */
class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}
