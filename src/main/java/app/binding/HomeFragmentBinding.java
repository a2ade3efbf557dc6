/*
 * Binds the home screen. mapBindings fills thirteen slots from the ids in the static block and the
 * custom_home_toolbar include, and the constructor casts them into the base class's fields, with
 * the header binding in slot 4 and the refresh layout in slot 1. When slot 3 holds a view, it must
 * be a refresh header containing a progressIndicator child, or construction fails with
 * NullPointerException. The included header binding is nested, so invalidateAll and
 * executeBindings reach it too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util3.MiscUtils;
import com.bribemex.ui.common.demo.ClassicsHeader;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class HomeFragmentBinding extends HomeContentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the constructor's invalidateAll; hasPendingBindings treats any
     * nonzero value as pending.
     */
    public long mDirtyFlags = -1L;

    // static init
    static {
        String[] layouts = {"custom_home_toolbar"};
        // Slot 4 is the one the constructor casts to HomeHeaderBinding, and slot 2 is the
        // LinearLayout whose tag it clears.
        sIncludes.setIncludes(2, layouts, new int[] {4}, new int[] {com.feo.bribemex.prd.R.layout.custom_home_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.scroll, 5);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.vpHomeBannerSlider, 6);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.rlWelcome, 7);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvUserName, 8);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvUserPoints, 9);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.rvCategory, 10);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.rvFeaturedDeals, 11);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.pgiFeaturedDeals, 12);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen is one more than the highest slot number, 12 for pgiFeaturedDeals, so every
        // mapped view has an entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[12],
                (RelativeLayout) bindings[7],
                (RecyclerView) bindings[10],
                (RecyclerView) bindings[11],
                (NestedScrollView) bindings[5],
                (SmartRefreshLayout) bindings[1],
                (HomeHeaderBinding) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (ViewPager) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 3 appears in neither the id map nor the includes, and the header check runs only
        // when mapBindings returned a view for it.
        Object headerObject = bindings[3];
        if (headerObject != null) {
            View headerView = (View) headerObject;
            // the refresh header has to contain its progress indicator
            if ((AVLoadingIndicatorView) androidx.viewbinding.ViewBindings.findChildViewById(headerView,
                    com.feo.bribemex.prd.R.id.progressIndicator) == null) {
                String resourceName = headerView.getResources()
                        .getResourceName(com.feo.bribemex.prd.R.id.progressIndicator);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The cast throws ClassCastException if the header view is not a ClassicsHeader.
            ClassicsHeader header = (ClassicsHeader) headerView;
        }
        ((LinearLayout) bindings[2]).setTag(null);
        refreshLayout.setTag(null);
        ViewDataBinding binding = toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // No variables are bound, so the only work left is running the nested header binding's
        // pending bindings.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 rather than 1; hasPendingBindings and executeBindings only
            // distinguish zero from nonzero.
            mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
