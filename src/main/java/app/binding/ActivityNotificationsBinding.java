/*
 * Holds the notifications screen's views exactly as the constructor's caller supplies them;
 * nothing is looked up or checked here. The list is a SuperRecyclerView, and the empty or error
 * block is a nested binding, emptyBinding. The root is typed LinearLayout and is returned by
 * getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/** View holder for the views NotificationsActivity looks up in its layout. */
public final class ActivityNotificationsBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it with its LinearLayout type.
     */
    private final LinearLayout rootView;
    /**
     * The binding of the included empty or error block; its own views are reached through this
     * object.
     */
    public final EmptyErrorBinding emptyBinding;
    public final ImageView ivBack;
    public final LinearLayout llMain;
    public final RelativeLayout rlFilter;
    public final SuperRecyclerView rvNotification;
    public final ShimmerFrameLayout sflNotification;
    public final SmartRefreshLayout swipelayout;
    public final TextView tvFilter;
    public final TextView tvTitle;

    /**
     * All ten arguments are stored as given, with no null checks.
     */
    public ActivityNotificationsBinding(LinearLayout rootView, EmptyErrorBinding emptyBinding, ImageView ivBack, LinearLayout llMain, RelativeLayout rlFilter, SuperRecyclerView rvNotification, ShimmerFrameLayout sflNotification, SmartRefreshLayout swipelayout, TextView tvFilter, TextView tvTitle) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.ivBack = ivBack;
        this.llMain = llMain;
        this.rlFilter = rlFilter;
        this.rvNotification = rvNotification;
        this.sflNotification = sflNotification;
        this.swipelayout = swipelayout;
        this.tvFilter = tvFilter;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
