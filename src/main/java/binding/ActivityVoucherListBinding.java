/*
 * Bundles the voucher list screen's views in fields that the constructor sets once from views
 * already found, and exposes the layout's root only through getRoot. VoucherListBinding copies
 * three of them under its own names: rvVouchers keeps its name, emptyLayout becomes emptyView and
 * sflCatalogue becomes loadingView.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/** View holder for the views VouchersListActivity looks up in its layout. */
public final class ActivityVoucherListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnSave;
    public final LinearLayout emptyLayout;
    public final ImageView ivBack;
    public final LinearLayout llBtn;
    public final LinearLayout llFilter;
    public final SuperRecyclerView rvVouchers;
    public final ShimmerFrameLayout sflCatalogue;
    public final SmartRefreshLayout srlCatalogueList;
    public final TextView tvFilter;
    public final TextView tvTitle;

    /**
     * Each argument is stored as given and none is checked, so a null view shows up only when a
     * caller uses it.
     */
    public ActivityVoucherListBinding(LinearLayout rootView, Button btnSave, LinearLayout emptyLayout, ImageView ivBack, LinearLayout llBtn, LinearLayout llFilter, SuperRecyclerView rvVouchers, ShimmerFrameLayout sflCatalogue, SmartRefreshLayout srlCatalogueList, TextView tvFilter, TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.llBtn = llBtn;
        this.llFilter = llFilter;
        this.rvVouchers = rvVouchers;
        this.sflCatalogue = sflCatalogue;
        this.srlCatalogueList = srlCatalogueList;
        this.tvFilter = tvFilter;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns LinearLayout, narrower than the View that ViewBinding declares, so callers get the
     * root's real type without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
