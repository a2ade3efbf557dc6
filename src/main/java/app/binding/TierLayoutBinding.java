/*
 * Holds the tier section's views: one row and one progress bar for each of the member, gold and
 * black tiers, plus the amount labels under each bar, all passed in by the caller. The constructor
 * stores them without checks and then fills six more fields that point at the same rows and bars.
 * Nothing is inflated or looked up here, so the caller must pass views from one layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views AccountFragment looks up in its layout. */
public final class TierLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llBasicTier;
    public final LinearLayout llBlackTier;
    public final LinearLayout llGoldTier;
    public final ProgressBar progressBlack;
    public final ProgressBar progressGold;
    public final ProgressBar progressMember;
    public final TextView tvlblBlack0Dollar;
    public final TextView tvlblBlack3000Dollar;
    public final TextView tvlblBlack8000Dollar;
    public final TextView tvlblGold0Dollar;
    public final TextView tvlblGold3000Dollar;
    public final TextView tvlblGold5000Dollar;
    public final TextView tvlblMember0Dollar;
    public final TextView tvlblMember3000Dollar;
    // The tier rows and bars under the names the account callbacks read.
    public final LinearLayout memberLayout;
    public final LinearLayout goldLayout;
    public final LinearLayout blackLayout;
    public final ProgressBar pbMember;
    public final ProgressBar pbGold;
    public final ProgressBar pbBlack;

    public TierLayoutBinding(LinearLayout rootView, LinearLayout llBasicTier, LinearLayout llBlackTier, LinearLayout llGoldTier, ProgressBar progressBlack, ProgressBar progressGold, ProgressBar progressMember, TextView tvlblBlack0Dollar, TextView tvlblBlack3000Dollar, TextView tvlblBlack8000Dollar, TextView tvlblGold0Dollar, TextView tvlblGold3000Dollar, TextView tvlblGold5000Dollar, TextView tvlblMember0Dollar, TextView tvlblMember3000Dollar) {
        this.rootView = rootView;
        this.llBasicTier = llBasicTier;
        this.llBlackTier = llBlackTier;
        this.llGoldTier = llGoldTier;
        this.progressBlack = progressBlack;
        this.progressGold = progressGold;
        this.progressMember = progressMember;
        this.tvlblBlack0Dollar = tvlblBlack0Dollar;
        this.tvlblBlack3000Dollar = tvlblBlack3000Dollar;
        this.tvlblBlack8000Dollar = tvlblBlack8000Dollar;
        this.tvlblGold0Dollar = tvlblGold0Dollar;
        this.tvlblGold3000Dollar = tvlblGold3000Dollar;
        this.tvlblGold5000Dollar = tvlblGold5000Dollar;
        this.tvlblMember0Dollar = tvlblMember0Dollar;
        this.tvlblMember3000Dollar = tvlblMember3000Dollar;
        // memberLayout takes llBasicTier, so the member tier's row is named Basic, while its bar
        // is named progressMember.
        this.memberLayout = llBasicTier;
        this.goldLayout = llGoldTier;
        this.blackLayout = llBlackTier;
        this.pbMember = progressMember;
        this.pbGold = progressGold;
        // Because each alias shares its object, setting progress through pbBlack or through
        // progressBlack updates one bar; each pair must stay assigned from the same argument.
        this.pbBlack = progressBlack;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the private root, which, unlike the tier rows and bars, has no public field of
        // its own.
        return rootView;
    }
}
