/*
 * Holds the views of the activity_catalogue_details layout, built by inflate and bind. Ten views
 * are required: bind looks each one up by id, throws NullPointerException naming the first one
 * missing, and passes all ten to the private constructor. The constructor then looks up the other
 * 33 views itself against the same root and keeps whatever it finds, so those fields are null
 * wherever the layout lacks the id. getRoot returns the root that bind cast to LinearLayout.
 */
package app.binding;

import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;

/** Binding for activity_catalogue_details: the views its screen uses, looked up by id. */
public final class CatalogueDetailsBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so a root of another type fails with ClassCastException
     * before the constructor runs.
     */
    private final LinearLayout rootView;
    /**
     * tvTitle through llBtn are the ten views bind checks, and the constructor is private and
     * called only from bind, so these are never null in a built instance.
     */
    public final TextView tvTitle;
    public final TextView tvLabelTNC;
    public final TextView tvLabelLocation;
    public final ImageView ivFavourite;
    public final ImageView ivHome;
    public final ShimmerFrameLayout sflCatalogueDetails;
    public final LinearLayout llDetails;
    public final ImageView ivShare;
    public final Button btnSave;
    public final LinearLayout llBtn;
    /**
     * From ivBanner down to wvDescription the fields come from the constructor's own lookups with
     * no null check. A layout without one of these ids leaves the field null instead of failing,
     * so code reading them should test for null.
     */
    public final ImageView ivBanner;
    public final ImageView ivLabel1;
    public final ImageView ivLabel2;
    public final ImageView ivLabel3;
    public final ImageView ivLabel4;
    public final ImageView ivOverlay;
    /**
     * lineLocation and lineTerms are typed View, so a view of any class with these ids fits.
     */
    public final View lineLocation;
    public final View lineTerms;
    public final LinearLayout llItems;
    public final LinearLayout llLabel1;
    public final LinearLayout llLabel2;
    public final LinearLayout llLabel4;
    public final LinearLayout llLocation;
    public final LinearLayout llMain;
    public final LinearLayout llNoData;
    public final LinearLayout llTNC;
    public final LinearLayout llViewMore;
    public final RelativeLayout rlStatus;
    public final RecyclerView rvRelated;
    public final TextView tvCampaignTitle;
    public final TextView tvLabel1;
    public final TextView tvLabel11;
    public final TextView tvLabel2;
    public final TextView tvLabel21;
    public final TextView tvLabel3;
    public final TextView tvLabel4;
    public final TextView tvLabelRelated;
    public final TextView tvNoData;
    public final TextView tvNoData1;
    public final TextView tvNoData2;
    public final TextView tvOverlayText;
    public final TextView tvStatus;
    public final WebView wvDescription;

    /**
     * Receives only the ten checked views and finds the rest here. findChildViewById is generic,
     * so each result is cast to the field's declared type on assignment. A view of another class
     * under one of these ids throws ClassCastException while constructing.
     */
    private CatalogueDetailsBinding(LinearLayout rootView, TextView tvTitle, TextView tvLabelTNC, TextView tvLabelLocation, ImageView ivFavourite, ImageView ivHome, ShimmerFrameLayout sflCatalogueDetails, LinearLayout llDetails, ImageView ivShare, Button btnSave, LinearLayout llBtn) {
        // These lookups read only the rootView parameter, not any field, so it does not matter
        // that they run before the field assignments below.
        this.ivBanner = ViewBindings.findChildViewById(rootView, R.id.ivBanner);
        this.ivLabel1 = ViewBindings.findChildViewById(rootView, R.id.ivLabel1);
        this.ivLabel2 = ViewBindings.findChildViewById(rootView, R.id.ivLabel2);
        this.ivLabel3 = ViewBindings.findChildViewById(rootView, R.id.ivLabel3);
        this.ivLabel4 = ViewBindings.findChildViewById(rootView, R.id.ivLabel4);
        this.ivOverlay = ViewBindings.findChildViewById(rootView, R.id.ivOverlay);
        this.lineLocation = ViewBindings.findChildViewById(rootView, R.id.lineLocation);
        this.lineTerms = ViewBindings.findChildViewById(rootView, R.id.lineTerms);
        this.llItems = ViewBindings.findChildViewById(rootView, R.id.llItems);
        this.llLabel1 = ViewBindings.findChildViewById(rootView, R.id.llLabel1);
        this.llLabel2 = ViewBindings.findChildViewById(rootView, R.id.llLabel2);
        this.llLabel4 = ViewBindings.findChildViewById(rootView, R.id.llLabel4);
        this.llLocation = ViewBindings.findChildViewById(rootView, R.id.llLocation);
        this.llMain = ViewBindings.findChildViewById(rootView, R.id.llMain);
        this.llNoData = ViewBindings.findChildViewById(rootView, R.id.llNoData);
        this.llTNC = ViewBindings.findChildViewById(rootView, R.id.llTNC);
        this.llViewMore = ViewBindings.findChildViewById(rootView, R.id.llViewMore);
        this.rlStatus = ViewBindings.findChildViewById(rootView, R.id.rlStatus);
        this.rvRelated = ViewBindings.findChildViewById(rootView, R.id.rvRelated);
        this.tvCampaignTitle = ViewBindings.findChildViewById(rootView, R.id.tvCampaignTitle);
        this.tvLabel1 = ViewBindings.findChildViewById(rootView, R.id.tvLabel1);
        this.tvLabel11 = ViewBindings.findChildViewById(rootView, R.id.tvLabel11);
        this.tvLabel2 = ViewBindings.findChildViewById(rootView, R.id.tvLabel2);
        this.tvLabel21 = ViewBindings.findChildViewById(rootView, R.id.tvLabel21);
        this.tvLabel3 = ViewBindings.findChildViewById(rootView, R.id.tvLabel3);
        this.tvLabel4 = ViewBindings.findChildViewById(rootView, R.id.tvLabel4);
        this.tvLabelRelated = ViewBindings.findChildViewById(rootView, R.id.tvLabelRelated);
        this.tvNoData = ViewBindings.findChildViewById(rootView, R.id.tvNoData);
        this.tvNoData1 = ViewBindings.findChildViewById(rootView, R.id.tvNoData1);
        this.tvNoData2 = ViewBindings.findChildViewById(rootView, R.id.tvNoData2);
        this.tvOverlayText = ViewBindings.findChildViewById(rootView, R.id.tvOverlayText);
        this.tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
        this.wvDescription = ViewBindings.findChildViewById(rootView, R.id.wvDescription);
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvLabelTNC = tvLabelTNC;
        this.tvLabelLocation = tvLabelLocation;
        this.ivFavourite = ivFavourite;
        this.ivHome = ivHome;
        this.sflCatalogueDetails = sflCatalogueDetails;
        this.llDetails = llDetails;
        this.ivShare = ivShare;
        this.btnSave = btnSave;
        this.llBtn = llBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CatalogueDetailsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static CatalogueDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here so the call returns the layout's root, not the
        // parent, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_catalogue_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attaching, so a failed lookup leaves the view already added to
        // parent.
        return bind(root);
    }

    public static CatalogueDetailsBinding bind(View rootView) {
        // The ten required views are checked one at a time in this order, and the first null one
        // ends bind.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        TextView tvLabelTNC = ViewBindings.findChildViewById(rootView, R.id.tvLabelTNC);
        if (tvLabelTNC == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabelTNC));
        }
        TextView tvLabelLocation = ViewBindings.findChildViewById(rootView, R.id.tvLabelLocation);
        if (tvLabelLocation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabelLocation));
        }
        ImageView ivFavourite = ViewBindings.findChildViewById(rootView, R.id.ivFavourite);
        if (ivFavourite == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivFavourite));
        }
        ImageView ivHome = ViewBindings.findChildViewById(rootView, R.id.ivHome);
        if (ivHome == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivHome));
        }
        ShimmerFrameLayout sflCatalogueDetails = ViewBindings.findChildViewById(rootView, R.id.sflCatalogueDetails);
        if (sflCatalogueDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sflCatalogueDetails));
        }
        LinearLayout llDetails = ViewBindings.findChildViewById(rootView, R.id.llDetails);
        if (llDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llDetails));
        }
        ImageView ivShare = ViewBindings.findChildViewById(rootView, R.id.ivShare);
        if (ivShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivShare));
        }
        Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSave));
        }
        LinearLayout llBtn = ViewBindings.findChildViewById(rootView, R.id.llBtn);
        if (llBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.llBtn));
        }
        // rootView is cast here, after all required lookups succeed, and the constructor then runs
        // the optional lookups on the same view.
        return new CatalogueDetailsBinding((LinearLayout) rootView, tvTitle, tvLabelTNC, tvLabelLocation, ivFavourite, ivHome, sflCatalogueDetails, llDetails, ivShare, btnSave, llBtn);
    }
}
