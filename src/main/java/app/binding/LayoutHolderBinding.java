/*
 * Holds two LinearLayouts and a RelativeLayout supplied by the caller. It exposes the second
 * layout again as llTierBenefits and the RelativeLayout as rlFAQ; getRoot returns layoutFirst.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutHolderBinding implements ViewBinding {

    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final RelativeLayout rootRelative;

    public LayoutHolderBinding(
            LinearLayout layoutFirst,
            LinearLayout layoutSecond,
            RelativeLayout rootRelative) {
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.rootRelative = rootRelative;
        this.llTierBenefits = layoutSecond;
        this.rlFAQ = rootRelative;
    }

    // The same views under the names ViewTierBenefitsActivity reads.
    public final LinearLayout llTierBenefits;
    public final RelativeLayout rlFAQ;

    @Override
    public final View getRoot() {
        // The root reported to callers is layoutFirst, not rootRelative.
        return layoutFirst;
    }
}
