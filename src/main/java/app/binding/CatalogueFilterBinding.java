/*
 * Holds the views of a catalogue filter screen. inflate looks up each child by id and fills the
 * first constructor; the second constructor takes edit fields in place of the lists and some
 * labels. mType records which constructor ran: 0 for lists and labels, 1 for edit fields. Several
 * fields use wider types such as ViewGroup and View so one set of fields can hold either form's
 * views, and getRoot returns the RelativeLayout root in both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.MiscUtils;
import androidx.viewbinding.ViewBinding;
import com.feo.bribemex.prd.R;
import com.bribemex.ui.common.CustomLoginEditTextNew;

public final class CatalogueFilterBinding implements ViewBinding {

    // selects which of the two layouts this binding holds
    public final int mType;
    public final RelativeLayout rootRelative;
    public final Button btnApply;
    /**
     * Holds a RecyclerView when mType is 0 and an edit field when mType is 1; rvSort and rvType
     * follow the same rule.
     */
    public final ViewGroup rvMall;
    public final ViewGroup rvSort;
    public final ViewGroup rvType;
    public final TextView labelMall;
    public final View labelMallClear;
    /**
     * labelMallClear, labelType and labelTypeClear are View rather than TextView, because mType 1 stores edit fields there.
     */
    public final TextView labelSort;
    public final View labelType;
    public final View labelTypeClear;

    /**
     * Stores each argument in the field of the same name and marks the form as mType 0.
     */
    public CatalogueFilterBinding(
            RelativeLayout rootRelative,
            Button btnApply,
            RecyclerView rvMall,
            RecyclerView rvSort,
            RecyclerView rvType,
            TextView labelMall,
            TextView labelMallClear,
            TextView labelSort,
            TextView labelType,
            TextView labelTypeClear) {
        mType = 0;
        this.rootRelative = rootRelative;
        this.btnApply = btnApply;
        this.rvMall = rvMall;
        this.rvSort = rvSort;
        this.rvType = rvType;
        this.labelMall = labelMall;
        this.labelMallClear = labelMallClear;
        this.labelSort = labelSort;
        this.labelType = labelType;
        this.labelTypeClear = labelTypeClear;
    }

    /**
     * Inflates activity_catalogue_filter, then checks the required children in a fixed order,
     * setting missingId before each lookup so the first absent view names the error. Example: if
     * btnApply and llBottom exist but rvCatalogueMall does not, the chain falls through with
     * missingId set to rvCatalogueMall's id, and the message ends with that view's resource name.
     */
    public static CatalogueFilterBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout root itself,
        // not yet attached anywhere.
        View root = inflater.inflate(R.layout.activity_catalogue_filter, null, false);
        int missingId = R.id.btnApply;
        Button btnApply = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnApply);
        if (btnApply != null) {
            missingId = R.id.llBottom;
            // llBottom only has to be present; it is not kept in any field.
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.llBottom) != null) {
                missingId = R.id.rvCatalogueMall;
                RecyclerView rvMall = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rvCatalogueMall);
                if (rvMall != null) {
                    missingId = R.id.rvCatalogueSort;
                    RecyclerView rvSort = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rvCatalogueSort);
                    if (rvSort != null) {
                        missingId = R.id.rvCatalogueType;
                        RecyclerView rvType = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rvCatalogueType);
                        if (rvType != null) {
                            missingId = R.id.toolbar;
                            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                // The toolbar view must exist, and ToolbarBinding.bind is called
                                // on it before the remaining labels are looked up.
                                ToolbarBinding.bind(toolbar);
                                missingId = R.id.tvLabelMall;
                                TextView labelMall = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvLabelMall);
                                if (labelMall != null) {
                                    missingId = R.id.tvLabelMallClear;
                                    TextView labelMallClear = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                            R.id.tvLabelMallClear);
                                    if (labelMallClear != null) {
                                        missingId = R.id.tvLabelSort;
                                        TextView labelSort = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                R.id.tvLabelSort);
                                        if (labelSort != null) {
                                            missingId = R.id.tvLabelType;
                                            TextView labelType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                    R.id.tvLabelType);
                                            if (labelType != null) {
                                                missingId = R.id.tvLabelTypeClear;
                                                TextView labelTypeClear = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root,
                                                        R.id.tvLabelTypeClear);
                                                // Reached only when all ten lookups succeed; every
                                                // other path leaves the nested ifs and reaches the
                                                // throw below.
                                                if (labelTypeClear != null) {
                                                    // The layout root must be a RelativeLayout, or this
                                                    // cast throws. The filter screens read the sort title as
                                                    // labelMallClear, the type title as labelTypeClear, and
                                                    // the two Clear links (tvLabelTypeClear, tvLabelMallClear,
                                                    // the ids their onClick matches) as labelType and labelSort.
                                                    return new CatalogueFilterBinding((RelativeLayout) root, btnApply,
                                                            rvMall, rvSort, rvType, labelMall, labelSort,
                                                            labelMallClear, labelTypeClear, labelType);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, so getResourceName gives
        // its full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns rootRelative for both values of mType, because both constructors store their root
     * there.
     */
    public final RelativeLayout getRootLayout() {
        switch (mType) {
            case 0:
                return rootRelative;
            default:
                return rootRelative;
        }
    }

    /**
     * Delegates to getRootLayout in either form, so the ViewBinding root is always the
     * RelativeLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        switch (mType) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * mType 1 has a different parameter order: three edit fields for the ViewGroup fields, three
     * more for labelMallClear, labelTypeClear and labelType, and only then labelMall and labelSort.
     */
    public CatalogueFilterBinding(
            RelativeLayout rootRelative,
            Button btnApply,
            CustomLoginEditTextNew rvMall,
            CustomLoginEditTextNew rvSort,
            CustomLoginEditTextNew rvType,
            CustomLoginEditTextNew labelMallClear,
            CustomLoginEditTextNew labelTypeClear,
            CustomLoginEditTextNew labelType,
            TextView labelMall,
            TextView labelSort) {
        mType = 1;
        this.rootRelative = rootRelative;
        this.btnApply = btnApply;
        // The three edit fields go into the ViewGroup-typed fields, so code reading rvMall, rvSort
        // or rvType in this form gets edit fields, not lists.
        this.rvMall = rvMall;
        this.rvSort = rvSort;
        this.rvType = rvType;
        this.labelSort = labelSort;
        this.labelType = labelType;
        this.labelTypeClear = labelTypeClear;
        this.labelMall = labelMall;
        this.labelMallClear = labelMallClear;
    }
}
