/*
 * Holds the link-accounts screen's views from the public constructor, unchecked, with a
 * LinearLayout root. checkBoxImage is a second name for chkFacebook.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View holder for the views LinkAccountsActivity looks up in its layout. */
public final class LinkAccountsBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * An ImageView, not a CheckBox, so it has no checked state of its own.
     */
    public final ImageView chkFacebook;
    public final LinearLayout llLinkAccount;
    public final RelativeLayout rlLinkFacebook;
    public final ShimmerFrameLayout sflLinkAccount;
    public final TextView tvFacebook;
    public final TextView tvMessage;
    // chkFacebook under the name the account click listener reads.
    public final ImageView checkBoxImage;

    public LinkAccountsBinding(LinearLayout rootView, ImageView chkFacebook, LinearLayout llLinkAccount, RelativeLayout rlLinkFacebook, ShimmerFrameLayout sflLinkAccount, TextView tvFacebook, TextView tvMessage) {
        this.rootView = rootView;
        this.chkFacebook = chkFacebook;
        this.llLinkAccount = llLinkAccount;
        this.rlLinkFacebook = rlLinkFacebook;
        this.sflLinkAccount = sflLinkAccount;
        this.tvFacebook = tvFacebook;
        this.tvMessage = tvMessage;
        // Set from the same parameter as chkFacebook, so both fields are one view and a null
        // argument leaves both null.
        this.checkBoxImage = chkFacebook;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
