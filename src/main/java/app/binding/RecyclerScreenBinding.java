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

/**
 * Holds one of two layouts. The shared fields are typed View or Object so each constructor can
 * store different view types in them.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    public final Object containerLayout;
    public final Object emptyLayout;
    public final View ivBack;
    /**
     * 0 means rootLayout is the LinearLayout root. 1 means rvPayments is the root and rootLayout
     * holds a Button.
     */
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
        this.recyclerView = recyclerView;
        this.rvPayments = rvPayments;
        this.progressIndicator = progressIndicator;
        this.scroll = scroll;
        this.refreshLayout = refreshLayout;
        this.tvFilter = tvFilter;
    }

    public RecyclerScreenBinding(RelativeLayout rvPayments, Button rootLayout, ToolbarBinding containerLayout, TextView tvFilter, TextView recyclerView, TextView emptyLayout, TextView ivBack, TextView progressIndicator, TextView scroll, TextView refreshLayout) {
        this.layoutVariant = 1;
        this.rvPayments = rvPayments;
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.tvFilter = tvFilter;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.ivBack = ivBack;
        this.progressIndicator = progressIndicator;
        this.scroll = scroll;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The root depends on which constructor ran.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Any value other than 0 returns rvPayments. The cast in case 0 holds because only the
        // LinearLayout constructor sets 0.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) this.rootLayout;
            default:
                return this.rvPayments;
        }
    }
}
