/*
 * Concrete binding that fills ShimmerDetailBinding from a 14-slot array and owns an included
 * custom_toolbar binding. The public constructor calls mapBindings with sIncludes and
 * sViewsWithIds. The private constructor casts the slots into the base, keeps the include as
 * mToolbar and registers it as a contained binding. Each lifecycle call reaches the toolbar:
 * executeBindings runs its bindings, hasPendingBindings falls back to its state, and invalidateAll
 * invalidates it before scheduling a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;


public final class SubmittedDetailBinding extends ShimmerDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ToolbarBinding mToolbar;

    static {
        // Declares one include on the root (index 0): custom_toolbar at slot 3, inflated from
        // R.layout.custom_toolbar. mapBindings stores that child's binding object, not its view,
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                0, new String[]{"custom_toolbar"}, new int[]{3}, new int[]{R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 4);
        sViewsWithIds.put(R.id.tvValueTitle, 5);
        sViewsWithIds.put(R.id.tvLblLastUpdated, 6);
        sViewsWithIds.put(R.id.tvLastUpdated, 7);
        sViewsWithIds.put(R.id.tvLblSubmitted, 8);
        sViewsWithIds.put(R.id.tvSubmitted, 9);
        sViewsWithIds.put(R.id.tvLblAmount, 10);
        sViewsWithIds.put(R.id.tvAmount, 11);
        sViewsWithIds.put(R.id.items, 12);
        sViewsWithIds.put(R.id.rvItems, 13);
    }

    public SubmittedDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 root, 1 shimmer layout, 2 a view passed to ToolbarBinding.bind, 3 the
        // include, 4 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SubmittedDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (TextView) bindings[12],
                (NestedScrollView) bindings[4],
                (RecyclerView) bindings[13],
                (ShimmerFrameLayout) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[5]
        );
        // The cast is to ToolbarBinding rather than a View because sIncludes marks slot 3 as an
        // included layout.
        mToolbar = (ToolbarBinding) bindings[3];
        if (mToolbar != null) {
            setContainedBinding(mToolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        Object customToolbar2 = bindings[2];
        if (customToolbar2 != null) {
            // Runs only when mapBindings filled slot 2; the returned binding is not kept in any
            // field.
            ToolbarBinding.bind((View) customToolbar2);
        }
        // shimmerLayout is the base field that super already set from slot 1, so it is assigned by
        // this point.
        shimmerLayout.setTag(null);
        setRootTag(root);
        // Must come after mToolbar is assigned, because invalidateAll calls
        // mToolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run in the same pass, after this binding's own flag is cleared.
        executeBindingsOn(mToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so pending work in the toolbar alone still
        // reports true.
        return mToolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The toolbar is invalidated first, so the rebind scheduled next covers both bindings.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
