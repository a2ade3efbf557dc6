/*
 * Holds the views of the activity_voucher_filter layout. inflate builds the view tree and hands
 * its root to bind, which looks up four required views by id and passes them to the private
 * constructor. A missing view stops bind with a NullPointerException carrying that id's resource
 * name, so a built instance has no null fields. getRoot returns the root that bind cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.feo.bribemex.prd.R;

/** Binding for activity_voucher_filter: the views its screen uses, looked up by id. */
public final class ActivityVoucherFilterBinding implements ViewBinding {
    /**
     * Set from bind's cast of the inflated root, so a layout whose root is not a LinearLayout
     * fails there with ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView tvLabelTypeClear;
    public final RecyclerView rvCatalogueSort;
    public final RecyclerView rvCatalogueType;
    public final Button btnApply;

    private ActivityVoucherFilterBinding(LinearLayout rootView, TextView tvLabelTypeClear, RecyclerView rvCatalogueSort, RecyclerView rvCatalogueType, Button btnApply) {
        this.rootView = rootView;
        this.tvLabelTypeClear = tvLabelTypeClear;
        this.rvCatalogueSort = rvCatalogueSort;
        this.rvCatalogueType = rvCatalogueType;
        this.btnApply = btnApply;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVoucherFilterBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityVoucherFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards keeps the return value as the layout's own
        // root, which bind searches and casts. With true, LayoutInflater would return the parent
        // instead. parent still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_voucher_filter, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVoucherFilterBinding bind(View rootView) {
        TextView tvLabelTypeClear = ViewBindings.findChildViewById(rootView, R.id.tvLabelTypeClear);
        if (tvLabelTypeClear == null) {
            // Lookups run in field order, so the message names only the first missing id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvLabelTypeClear));
        }
        RecyclerView rvCatalogueSort = ViewBindings.findChildViewById(rootView, R.id.rvCatalogueSort);
        if (rvCatalogueSort == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvCatalogueSort));
        }
        RecyclerView rvCatalogueType = ViewBindings.findChildViewById(rootView, R.id.rvCatalogueType);
        if (rvCatalogueType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvCatalogueType));
        }
        Button btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
        if (btnApply == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnApply));
        }
        // The cast comes last, after all four lookups have succeeded.
        return new ActivityVoucherFilterBinding((LinearLayout) rootView, tvLabelTypeClear, rvCatalogueSort, rvCatalogueType, btnApply);
    }
}
