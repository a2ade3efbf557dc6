/*
 * Plain view binding shared by two layouts. Each constructor fills every field from its own set of
 * views and records which layout it took in layoutVariant, which getRoot reads to pick the root.
 * Fields are typed View or Object so one field can hold a different class in each layout; for
 * example, containerLayout holds a LinearLayout in one layout and a ToolbarBinding in the other.
 * The alias fields at the end are blank finals, so each constructor must assign every one of them,
 * using null where its layout lacks the view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.bribemex.ui.common.demo.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
    public final Object containerLayout;
    public final Object emptyLayout;
    public final View ivBack;
    public final int layoutVariant;
    public final View progressIndicator;
    public final View recyclerView;
    public final View refreshLayout;
    public final View rootLayout;
    public final RelativeLayout rvPayments;
    public final View scroll;
    public final TextView tvFilter;

    public RecyclerScreenBinding(LinearLayout rootLayout, EmptyErrorBinding emptyLayout, ImageView ivBack, LinearLayout containerLayout, LinearLayout recyclerView, RelativeLayout rvPayments, SuperRecyclerView progressIndicator, ShimmerFrameLayout scroll, SmartRefreshLayout refreshLayout, TextView tvFilter) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.containerLayout = containerLayout;
        // In both constructors the recyclerView and progressIndicator parameters are crossed. The
        // recyclerView field gets the argument in the progressIndicator position, which here is
        // the SuperRecyclerView, and the progressIndicator field gets the argument in the
        // recyclerView position.
        this.recyclerView = progressIndicator;
        this.rvPayments = rvPayments;
        this.progressIndicator = recyclerView;
        this.scroll = scroll;
        this.refreshLayout = refreshLayout;
        this.tvFilter = tvFilter;
        this.emptyView = emptyLayout;
        this.footerLayout = recyclerView;
        this.contentLayout = recyclerView;
        this.loadingView = null;
        this.contentImage = ivBack;
        this.titleText = tvFilter;
        this.shimmerView = scroll;
        this.shimmerLayout = scroll;
    }

    public RecyclerScreenBinding(RelativeLayout rvPayments, Button rootLayout, ToolbarBinding containerLayout, TextView tvFilter, TextView recyclerView, TextView emptyLayout, TextView ivBack, TextView progressIndicator, TextView scroll, TextView refreshLayout) {
        // Second layout: rvPayments is its root, so getRoot returns it through the default branch.
        this.layoutVariant = 1;
        this.rvPayments = rvPayments;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.tvFilter = tvFilter;
        this.recyclerView = progressIndicator;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.progressIndicator = recyclerView;
        this.scroll = scroll;
        this.refreshLayout = refreshLayout;
        this.emptyView = null;
        this.footerLayout = null;
        this.contentLayout = null;
        this.loadingView = emptyLayout;
        this.contentImage = ivBack;
        this.titleText = tvFilter;
        this.shimmerView = scroll;
        this.shimmerLayout = scroll;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Example: a binding built by the first constructor has layoutVariant 0 and returns
        // rootLayout. One built by the second has 1, falls to default and returns rvPayments.
        switch (this.layoutVariant) {
            case 0:
                // The cast cannot fail: only the first constructor sets 0, and it stores a
                // LinearLayout in rootLayout.
                return (LinearLayout) this.rootLayout;
            default:
                return this.rvPayments;
        }
    }

    // The slots under the names the screens and their dispatchers read. Layout 0 (MyFavourites):
    // emptyView the included empty layout, footerLayout and contentLayout the list's container,
    // shimmerView/shimmerLayout the shimmer. Layout 1 (SFEParkConfirmation): loadingView the item
    // label, contentImage the quantity label, shimmerView the quantity. A slot the layout lacks is
    // null.
    public final EmptyErrorBinding emptyView;
    public final View footerLayout;
    public final View contentLayout;
    public final View loadingView;
    public final View contentImage;
    public final TextView titleText;
    public final View shimmerView;
    public final View shimmerLayout;
}
