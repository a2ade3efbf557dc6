package handlers

import android.view.ViewTreeObserver
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity

/**
 * Loads the next page of the send list when its scroll view reaches the bottom. Pages are offsets
 * stepped by 10 against the total active count (as VoucherListRefresher steps them); a page is
 * asked for once, and the next only after the list has changed.
 */
class ScrollChangedListener(private val activity: SendReceiveVouchersActivity) :
    ViewTreeObserver.OnScrollChangedListener {

    private var listSizeAtRequest = -1

    override fun onScrollChanged() {
        if (!activity.mBinding.rbSecond.isChecked) return
        val scrollView = activity.mBinding.scrollView
        val lastChild = scrollView.getChildAt(scrollView.childCount - 1) ?: return
        // 0 when the bottom of the content is in view
        val diff = lastChild.bottom - (scrollView.height + scrollView.scrollY)
        if (diff > 0) return
        if (activity.vouchers.size == listSizeAtRequest) return
        if (activity.currentPage + 10 >= activity.selectionCount) return
        listSizeAtRequest = activity.vouchers.size
        activity.currentPage += 10
        activity.viewModel.loadVouchers(activity.currentPage, activity)
    }
}
