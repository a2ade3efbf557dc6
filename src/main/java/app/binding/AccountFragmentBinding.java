/*
 * Holds the account screen's views, rooted at a SmartRefreshLayout, exactly as the constructor's
 * caller passes them; there is no inflate method, so the caller does all view lookups. Besides the
 * fields named after view ids, seven fields are second names for views that are already held, such
 * as emptyLayout for llEmpty and rvAccountMenu for rvMyAccount. Code using either name therefore
 * reaches the same view object. getRoot returns rootView, which is kept apart from refreshLayout
 * even though both are SmartRefreshLayouts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import eightbitlab.com.blurview.BlurView;

/** View holder for the views AccountFragment looks up in its layout. */
public final class AccountFragmentBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is stored separately from the refreshLayout
     * field.
     */
    private final SmartRefreshLayout rootView;
    public final BlurView blurView;
    public final CardView cvTier;
    public final ImageView ivRevealQR;
    public final LinearLayout llAccount;
    public final LinearLayout llEmpty;
    public final LinearLayout llGuestUser;
    public final LinearLayout llNormalUser;
    public final RelativeLayout rlLogin;
    public final RelativeLayout rlMemberCard;
    public final RelativeLayout rlViewTier;
    public final RecyclerView rvMyAccount;
    public final ShimmerFrameLayout sflAccount;
    public final ShapeableImageView sivBanner;
    public final SmartRefreshLayout refreshLayout;
    /**
     * A nested binding for the tier views; the same object is also exposed as tierProgress.
     */
    public final TierLayoutBinding tierLayout;
    public final TextView tvCardNo;
    public final TextView tvCardTier;
    public final TextView tvEmptyErrorMsg;
    public final TextView tvEmptyErrorTitle;
    public final TextView tvGuestTier;
    public final TextView tvLblTierAnniversary;
    public final TextView tvLblTierSpending;
    public final TextView tvLogIn;
    public final TextView tvLoginMessage;
    public final TextView tvPrintedName;
    public final TextView tvTierAnniversary;
    public final TextView tvTierBenefits;
    public final TextView tvTierSpending;
    // Views under the names the account callbacks read.
    public final LinearLayout emptyLayout;
    /**
     * Each of these names shares its object with an id-named field: rvAccountMenu with
     * rvMyAccount, tvEmptyTitle with tvEmptyErrorTitle, and tvEmptyMessage with tvEmptyErrorMsg.
     */
    public final RecyclerView rvAccountMenu;
    public final TextView tvEmptyTitle;
    public final TextView tvEmptyMessage;
    public final TierLayoutBinding tierProgress;
    /**
     * The same view as tvTierSpending, so text set under either name replaces what the other name
     * showed.
     */
    public final TextView tvAmountToNextTier;
    /**
     * The same view as sivBanner, held here with the wider ImageView type; ShapeableImageView is
     * an ImageView subclass, so no cast is needed.
     */
    public final ImageView ivCard;

    /**
     * Every argument is stored as given, with no null checks; the alias fields are filled from the
     * same arguments, so they need no extra views.
     */
    public AccountFragmentBinding(SmartRefreshLayout rootView, BlurView blurView, CardView cvTier, ImageView ivRevealQR, LinearLayout llAccount, LinearLayout llEmpty, LinearLayout llGuestUser, LinearLayout llNormalUser, RelativeLayout rlLogin, RelativeLayout rlMemberCard, RelativeLayout rlViewTier, RecyclerView rvMyAccount, ShimmerFrameLayout sflAccount, ShapeableImageView sivBanner, SmartRefreshLayout refreshLayout, TierLayoutBinding tierLayout, TextView tvCardNo, TextView tvCardTier, TextView tvEmptyErrorMsg, TextView tvEmptyErrorTitle, TextView tvGuestTier, TextView tvLblTierAnniversary, TextView tvLblTierSpending, TextView tvLogIn, TextView tvLoginMessage, TextView tvPrintedName, TextView tvTierAnniversary, TextView tvTierBenefits, TextView tvTierSpending) {
        this.rootView = rootView;
        this.blurView = blurView;
        this.cvTier = cvTier;
        this.ivRevealQR = ivRevealQR;
        this.llAccount = llAccount;
        this.llEmpty = llEmpty;
        this.llGuestUser = llGuestUser;
        this.llNormalUser = llNormalUser;
        this.rlLogin = rlLogin;
        this.rlMemberCard = rlMemberCard;
        this.rlViewTier = rlViewTier;
        this.rvMyAccount = rvMyAccount;
        this.sflAccount = sflAccount;
        this.sivBanner = sivBanner;
        this.refreshLayout = refreshLayout;
        this.tierLayout = tierLayout;
        this.tvCardNo = tvCardNo;
        this.tvCardTier = tvCardTier;
        this.tvEmptyErrorMsg = tvEmptyErrorMsg;
        this.tvEmptyErrorTitle = tvEmptyErrorTitle;
        this.tvGuestTier = tvGuestTier;
        this.tvLblTierAnniversary = tvLblTierAnniversary;
        this.tvLblTierSpending = tvLblTierSpending;
        this.tvLogIn = tvLogIn;
        this.tvLoginMessage = tvLoginMessage;
        this.tvPrintedName = tvPrintedName;
        this.tvTierAnniversary = tvTierAnniversary;
        this.tvTierBenefits = tvTierBenefits;
        this.tvTierSpending = tvTierSpending;
        // The seven aliases are assigned last, and each copies a constructor parameter, not
        // another field.
        this.emptyLayout = llEmpty;
        this.rvAccountMenu = rvMyAccount;
        this.tvEmptyTitle = tvEmptyErrorTitle;
        this.tvEmptyMessage = tvEmptyErrorMsg;
        this.tierProgress = tierLayout;
        this.tvAmountToNextTier = tvTierSpending;
        this.ivCard = sivBanner;
    }

    /**
     * The return type is narrowed to SmartRefreshLayout, so callers get the refresh layout without
     * casting.
     */
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
