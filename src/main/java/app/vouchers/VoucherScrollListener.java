package app.vouchers;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.bribemex.ui.useVouchers.UseVouchersActivity;

import app.binding.VoucherListBindingBase;

/**
 * Pages the use-vouchers list: a downward scroll that reaches the end of the list asks for the
 * next page of the tab on show, while isLoading says more remain. isLoading is cleared until that
 * page arrives (its handler sets it again), so one page is asked for at a time. The skip count is
 * the number of vouchers already listed.
 */
public final class VoucherScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final UseVouchersActivity activity;

    public VoucherScrollListener(UseVouchersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        VoucherListBindingBase binding = activity.binding;
        if (binding == null) {
            return;
        }
        NestedScrollView scroll = binding.scrollContainer;
        activity.previousScrollOffset = activity.scrollOffset;
        activity.scrollOffset = scroll.getScrollY();
        View content = scroll.getChildAt(scroll.getChildCount() - 1);
        if (content == null || activity.scrollOffset <= activity.previousScrollOffset
                || content.getBottom() > scroll.getHeight() + activity.scrollOffset || !activity.isLoading) {
            return;
        }
        activity.isLoading = false;
        if (binding.secondRadio.isChecked()) {
            // The vouchers tab lists the cash vouchers.
            activity.pageIndex = activity.displayedVouchers.size();
            activity.requestId = activity.pageIndex;
            activity.getViewModel().loadVouchers(activity.requestId, activity, false);
        } else {
            activity.pageIndex = activity.pendingVouchers.size();
            activity.getViewModel().loadDealsAndRewards(activity.pageIndex, activity);
        }
    }
}
