/*
 * Holds the views of one of two layouts, chosen by which constructor runs. mType 0 takes a screen
 * with images, layouts, a shimmer container, four labels and a web view. mType 1 takes a form with
 * a next button, a toolbar binding and four edit fields. Both forms share one set of fields, so
 * most are declared as View or Object, what a field holds depends on mType, and getRoot picks the
 * root that form stores.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final View imageTop;
    public final View imageBottom;
    public final LinearLayout layoutLeft;
    public final View layoutRight;
    /**
     * Declared as Object because mType 1 stores a ToolbarBinding here, which is not a View.
     */
    public final Object layoutContent;
    public final RelativeLayout rootRelative;
    public final View shimmerLayout;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    // labelThird under the name the referral callback reads; null in the second layout.
    public final TextView tvReferralCode;
    public final TextView labelFourth;
    public final View webView;

    // selects which of the two layouts this binding holds
    public final int mType;

    public LoadingBinding(
            LinearLayout rootLayout,
            ImageView imageTop,
            ImageView imageBottom,
            LinearLayout layoutLeft,
            LinearLayout layoutRight,
            LinearLayout layoutContent,
            RelativeLayout rootRelative,
            ShimmerFrameLayout shimmerLayout,
            TextView labelFirst,
            TextView labelSecond,
            TextView labelThird,
            TextView labelFourth,
            WebView webView) {
        mType = 0;
        this.rootLayout = rootLayout;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.layoutContent = layoutContent;
        this.rootRelative = rootRelative;
        this.shimmerLayout = shimmerLayout;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.tvReferralCode = labelThird;
        this.labelFourth = labelFourth;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        // mType 0 returns the LinearLayout root; any other value returns rootRelative, the root of
        // the second form.
        switch (mType) {
            case 0:
                return rootLayout;
            default:
                return rootRelative;
        }
    }

    public LoadingBinding(
            RelativeLayout root,
            Button btnNext,
            LinearLayout layoutTopFirst,
            LinearLayout layoutTopSecond,
            ToolbarBinding toolbarBinding,
            TextView labelFirst,
            TextView labelSecond,
            TextView labelThird,
            TextView labelFourth,
            TextView editOne,
            TextView editTwo,
            TextView editThree,
            TextView editFour) {
        mType = 1;
        this.rootRelative = root;
        // In this form the next button is stored in layoutRight, and the four edit fields are
        // stored in imageTop, imageBottom, shimmerLayout and webView.
        this.layoutRight = btnNext;
        this.rootLayout = layoutTopFirst;
        this.layoutLeft = layoutTopSecond;
        this.layoutContent = toolbarBinding;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        // Set to null so the final field is assigned in both constructors; code reading
        // tvReferralCode in this form gets null.
        this.tvReferralCode = null;
        this.labelFourth = labelFourth;
        this.imageTop = editOne;
        this.imageBottom = editTwo;
        this.shimmerLayout = editThree;
        this.webView = editFour;
    }
}
