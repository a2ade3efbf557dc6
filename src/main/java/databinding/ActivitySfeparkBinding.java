/*
 * Wraps the view tree of the activity_sfepark layout in typed fields, one per view the screen
 * needs, so callers never look views up by id themselves. The two inflate methods create the tree
 * and delegate to bind, which looks up all seventeen required views under the root, throws on the
 * first one missing, and hands them to the private constructor. The root itself is cast to
 * LinearLayout and returned by getRoot. Three alias fields, shimmerLayout, contentLayout and
 * webView, refer to the same objects as sflSFEPark, nsvMain and wvDescription, so whichever name a
 * caller uses, it changes the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;

/** Binding for activity_sfepark: the views its screen uses, looked up by id. */
public final class ActivitySfeparkBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; set from the view bind received, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ShimmerFrameLayout sflSFEPark;
    public final NestedScrollView nsvMain;
    public final TextView tvYouHave;
    public final TextView tvSFEDollar;
    public final TextView tvRegistered;
    public final RelativeLayout rlExpiry;
    public final RelativeLayout rlRedeem;
    public final RelativeLayout rlAvailableLocation;
    public final RelativeLayout rlTNC;
    public final RelativeLayout rlVehicleRegistration;
    public final TextView tvLocationTitle;
    public final TextView tvParkExpiryTitle;
    public final TextView tvRedeemParkTitle;
    public final TextView tvTNCTitle;
    public final TextView tvVehicleRegistrationTitle;
    /**
     * The one WebView in the layout. It is found like every other view and is never created here,
     * so its settings and content stay with whoever loads it.
     */
    public final WebView wvDescription;
    // sflSFEPark, nsvMain and wvDescription under the names the park callback reads.
    public final ShimmerFrameLayout shimmerLayout;
    public final NestedScrollView contentLayout;
    /**
     * Same object as wvDescription; no second WebView exists.
     */
    public final WebView webView;

    /**
     * Private: bind is the only caller, and it passes only views it has already checked for null,
     * in the same order as these parameters.
     */
    private ActivitySfeparkBinding(LinearLayout rootView, ImageView ivBack, ShimmerFrameLayout sflSFEPark, NestedScrollView nsvMain, TextView tvYouHave, TextView tvSFEDollar, TextView tvRegistered, RelativeLayout rlExpiry, RelativeLayout rlRedeem, RelativeLayout rlAvailableLocation, RelativeLayout rlTNC, RelativeLayout rlVehicleRegistration, TextView tvLocationTitle, TextView tvParkExpiryTitle, TextView tvRedeemParkTitle, TextView tvTNCTitle, TextView tvVehicleRegistrationTitle, WebView wvDescription) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.sflSFEPark = sflSFEPark;
        this.nsvMain = nsvMain;
        this.tvYouHave = tvYouHave;
        this.tvSFEDollar = tvSFEDollar;
        this.tvRegistered = tvRegistered;
        this.rlExpiry = rlExpiry;
        this.rlRedeem = rlRedeem;
        this.rlAvailableLocation = rlAvailableLocation;
        this.rlTNC = rlTNC;
        this.rlVehicleRegistration = rlVehicleRegistration;
        this.tvLocationTitle = tvLocationTitle;
        this.tvParkExpiryTitle = tvParkExpiryTitle;
        this.tvRedeemParkTitle = tvRedeemParkTitle;
        this.tvTNCTitle = tvTNCTitle;
        this.tvVehicleRegistrationTitle = tvVehicleRegistrationTitle;
        this.wvDescription = wvDescription;
        // The alias fields are assigned from the parameters, not from fields already set, so the
        // order of these assignments does not matter.
        this.shimmerLayout = sflSFEPark;
        this.contentLayout = nsvMain;
        this.webView = wvDescription;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, so a caller can set the whole screen from it.
        return rootView;
    }

    public static ActivitySfeparkBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivitySfeparkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root, which bind
        // needs. With a parent, that parent still supplies the root's layout params; the attaching
        // itself is done by addView below.
        View root = inflater.inflate(R.layout.activity_sfepark, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is followed by a null check that throws NullPointerException with the resource
     * name of the missing id, so a layout lacking, for example, rlTNC fails here with that id
     * named. Because it throws on the first missing view, only one missing id is reported per
     * call.
     */
    public static ActivitySfeparkBinding bind(View rootView) {
        // R.id.ivBack is the same app-wide id constant the change-interests binding uses; the
        // lookup is limited to this rootView, so the two layouts do not interfere.
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBack));
        }
        ShimmerFrameLayout sflSFEPark = ViewBindings.findChildViewById(rootView, R.id.sflSFEPark);
        if (sflSFEPark == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sflSFEPark));
        }
        NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, R.id.nsvMain);
        if (nsvMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nsvMain));
        }
        TextView tvYouHave = ViewBindings.findChildViewById(rootView, R.id.tvYouHave);
        if (tvYouHave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvYouHave));
        }
        TextView tvSFEDollar = ViewBindings.findChildViewById(rootView, R.id.tvSFEDollar);
        if (tvSFEDollar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSFEDollar));
        }
        TextView tvRegistered = ViewBindings.findChildViewById(rootView, R.id.tvRegistered);
        if (tvRegistered == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvRegistered));
        }
        RelativeLayout rlExpiry = ViewBindings.findChildViewById(rootView, R.id.rlExpiry);
        if (rlExpiry == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlExpiry));
        }
        RelativeLayout rlRedeem = ViewBindings.findChildViewById(rootView, R.id.rlRedeem);
        if (rlRedeem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlRedeem));
        }
        RelativeLayout rlAvailableLocation = ViewBindings.findChildViewById(rootView, R.id.rlAvailableLocation);
        if (rlAvailableLocation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlAvailableLocation));
        }
        RelativeLayout rlTNC = ViewBindings.findChildViewById(rootView, R.id.rlTNC);
        if (rlTNC == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlTNC));
        }
        RelativeLayout rlVehicleRegistration = ViewBindings.findChildViewById(rootView, R.id.rlVehicleRegistration);
        if (rlVehicleRegistration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlVehicleRegistration));
        }
        TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, R.id.tvLocationTitle);
        if (tvLocationTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLocationTitle));
        }
        TextView tvParkExpiryTitle = ViewBindings.findChildViewById(rootView, R.id.tvParkExpiryTitle);
        if (tvParkExpiryTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvParkExpiryTitle));
        }
        TextView tvRedeemParkTitle = ViewBindings.findChildViewById(rootView, R.id.tvRedeemParkTitle);
        if (tvRedeemParkTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvRedeemParkTitle));
        }
        TextView tvTNCTitle = ViewBindings.findChildViewById(rootView, R.id.tvTNCTitle);
        if (tvTNCTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTNCTitle));
        }
        TextView tvVehicleRegistrationTitle = ViewBindings.findChildViewById(rootView, R.id.tvVehicleRegistrationTitle);
        if (tvVehicleRegistrationTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvVehicleRegistrationTitle));
        }
        // Last lookup; once it passes, all seventeen views are known to be present.
        WebView wvDescription = ViewBindings.findChildViewById(rootView, R.id.wvDescription);
        if (wvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wvDescription));
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout, after all lookups
        // have succeeded.
        return new ActivitySfeparkBinding((LinearLayout) rootView, ivBack, sflSFEPark, nsvMain, tvYouHave, tvSFEDollar, tvRegistered, rlExpiry, rlRedeem, rlAvailableLocation, rlTNC, rlVehicleRegistration, tvLocationTitle, tvParkExpiryTitle, tvRedeemParkTitle, tvTNCTitle, tvVehicleRegistrationTitle, wvDescription);
    }
}
