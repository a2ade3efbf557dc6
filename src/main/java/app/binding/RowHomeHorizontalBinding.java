/*
 * Carries the views of one horizontal campaign row, which the caller passes in; they are stored as
 * final fields for the list's view holder to fill. Nothing here inflates or looks up views, and no
 * argument is checked for null, so a null view fails only later, when it is used. The root is kept
 * privately for getRoot and publicly as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views CampaignListAdapter looks up in its layout. */
public final class RowHomeHorizontalBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivMore;
    public final LinearLayout llCampaignGroup;
    public final LinearLayout llListItem;
    public final RelativeLayout rlOverlay;
    public final RelativeLayout rlStatus;
    public final ImageView sivBanner;
    public final TextView tvCampaignName;
    public final TextView tvDescription;
    public final TextView tvOrganizationName;
    public final TextView tvOverlayText;
    public final TextView tvPrice;
    public final TextView tvStatus;
    public final TextView tvStrikePrice;
    // The root under the name the campaign list view holder reads.
    public final LinearLayout root;

    public RowHomeHorizontalBinding(LinearLayout rootView, ImageView ivMore, LinearLayout llCampaignGroup, LinearLayout llListItem, RelativeLayout rlOverlay, RelativeLayout rlStatus, ImageView sivBanner, TextView tvCampaignName, TextView tvDescription, TextView tvOrganizationName, TextView tvOverlayText, TextView tvPrice, TextView tvStatus, TextView tvStrikePrice) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.llCampaignGroup = llCampaignGroup;
        this.llListItem = llListItem;
        this.rlOverlay = rlOverlay;
        this.rlStatus = rlStatus;
        this.sivBanner = sivBanner;
        this.tvCampaignName = tvCampaignName;
        this.tvDescription = tvDescription;
        this.tvOrganizationName = tvOrganizationName;
        this.tvOverlayText = tvOverlayText;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvStrikePrice = tvStrikePrice;
        // root is assigned rootView rather than a separate view, so getRoot() and root always
        // return one object.
        this.root = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        // The return type is narrowed from ViewBinding's View to LinearLayout, which lets callers
        // use layout methods without a cast.
        return rootView;
    }
}
