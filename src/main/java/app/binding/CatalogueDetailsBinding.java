package app.binding;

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
    private final LinearLayout rootView;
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

    private CatalogueDetailsBinding(LinearLayout rootView, TextView tvTitle, TextView tvLabelTNC, TextView tvLabelLocation, ImageView ivFavourite, ImageView ivHome, ShimmerFrameLayout sflCatalogueDetails, LinearLayout llDetails, ImageView ivShare, Button btnSave, LinearLayout llBtn) {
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
        return inflate(inflater, null, false);
    }

    public static CatalogueDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_catalogue_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CatalogueDetailsBinding bind(View rootView) {
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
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
        return new CatalogueDetailsBinding((LinearLayout) rootView, tvTitle, tvLabelTNC, tvLabelLocation, ivFavourite, ivHome, sflCatalogueDetails, llDetails, ivShare, btnSave, llBtn);
    }
}
