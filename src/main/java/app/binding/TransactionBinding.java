/*
 * Binds a transaction detail screen of seventeen slots: the root at 0, a custom_toolbar include at
 * 1, and fifteen views found by id. Those views are label and value text views for transacted,
 * type, vehicle IU, amount and location, plus divider lines and row containers. The constructor
 * passes them to the base class in its parameter order, then nests the toolbar binding so it is
 * invalidated and run with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class TransactionBinding extends CheckoutSummaryBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ToolbarBinding toolbarBinding;

    // static init
    static {
        String[] layouts = {"custom_toolbar"};
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {com.feo.bribemex.prd.R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvValueTitle, 2);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblTransacted, 3);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvTransacted, 4);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblType, 5);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvType, 6);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.llIu, 7);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblVehicleIU, 8);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvVehicleIU, 9);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblAmount, 10);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvAmount, 11);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.lineIu, 12);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.llLocation, 13);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblLocation, 14);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLocation, 15);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.lineLocation, 16);
    }

    public TransactionBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen is the highest slot, 16 for lineLocation, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids, from lineIu through
        // tvVehicleIU, not the slot numbers. Swapping two slots of the same type would still
        // compile but bind the wrong view.
        super(bindingComponent, root,
                (View) bindings[12],
                (View) bindings[16],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[14],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[15],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[9]);
        toolbarBinding = (ToolbarBinding) bindings[1];
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // No expressions of its own are evaluated; only the toolbar's pending bindings run.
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
            // Set to 1 so hasPendingBindings reports true until the next executeBindings.
            mDirtyFlags = 1L;
        }
        toolbarBinding.invalidateAll();
        // Schedules executeBindings instead of running it at once.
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
