/*
 * Holds the views of sign-up step three exactly as the constructor's caller supplies them; nothing
 * is looked up or checked here. btnNext is typed LinearLayout, not Button, so only View and
 * LinearLayout calls are available through it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bribemex.ui.common.CustomLoginEditTextNew;

/** View holder for the views SignupStepThreeActivity looks up in its layout. */
public final class ActivitySignupThreeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout btnNext;
    public final CustomLoginEditTextNew cetPromoCode;
    public final CustomLoginEditTextNew cetReferralCode;
    public final ImageView ivPrevious;
    public final TextView tvPrevious;
    public final TextView tvSignupTitle;

    /**
     * All arguments are stored as given, with no null checks; the promo code and referral code
     * fields are both CustomLoginEditTextNew.
     */
    public ActivitySignupThreeBinding(RelativeLayout rootView, LinearLayout btnNext, CustomLoginEditTextNew cetPromoCode, CustomLoginEditTextNew cetReferralCode, ImageView ivPrevious, TextView tvPrevious, TextView tvSignupTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cetPromoCode = cetPromoCode;
        this.cetReferralCode = cetReferralCode;
        this.ivPrevious = ivPrevious;
        this.tvPrevious = tvPrevious;
        this.tvSignupTitle = tvSignupTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
