package app.voucher;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import binding.ActivityVoucherListBinding;

/**
 * The voucher list screen's views as VouchersCallback reads them: the list, the empty layout and
 * the loading shimmer of the screen's ActivityVoucherListBinding.
 */
public final class VoucherListBinding {
    public final SuperRecyclerView rvVouchers;
    public final LinearLayout emptyView;
    public final ShimmerFrameLayout loadingView;

    public VoucherListBinding(ActivityVoucherListBinding binding) {
        this.rvVouchers = binding.rvVouchers;
        this.emptyView = binding.emptyLayout;
        this.loadingView = binding.sflCatalogue;
    }
}
