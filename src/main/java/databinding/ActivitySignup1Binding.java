/*
 * Holds views of the step-one sign-up screen that a caller has already found. Unlike the other
 * bindings, it has no inflate or bind method and its constructor is public, so the caller does the
 * lookups and passes the results in. getRoot returns the RelativeLayout it was given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.bribemex.ui.common.CustomLoginEditTextNew;

/** View holder for the views SignupStepOneActivity looks up in its layout. */
public final class ActivitySignup1Binding implements ViewBinding {
    /**
     * Stored as given; getRoot returns it typed as RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final LinearLayout btnNext;
    public final CustomLoginEditTextNew cetEmail;
    public final ImageView chkFacebook;
    public final ImageView ivPrevious;
    public final LinearLayout llBtnDisable;
    public final LinearLayout llLinkAccount;
    public final TextView tvFbSucess;
    public final TextView tvSignupTitle;

    /**
     * Public and unchecked: views are stored exactly as passed, with no id lookup and no null
     * check, so a null argument stays null in its field.
     */
    public ActivitySignup1Binding(RelativeLayout rootView, LinearLayout btnNext, CustomLoginEditTextNew cetEmail, ImageView chkFacebook, ImageView ivPrevious, LinearLayout llBtnDisable, LinearLayout llLinkAccount, TextView tvFbSucess, TextView tvSignupTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cetEmail = cetEmail;
        this.chkFacebook = chkFacebook;
        this.ivPrevious = ivPrevious;
        this.llBtnDisable = llBtnDisable;
        this.llLinkAccount = llLinkAccount;
        this.tvFbSucess = tvFbSucess;
        this.tvSignupTitle = tvSignupTitle;
    }

    /**
     * Narrows the return type to RelativeLayout, the type of the root passed in.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
