/*
 * Binds a price summary screen with six slots: the root at 0, a custom_toolbar include at 1 and
 * four views found by id. The constructor passes the next button, title, total and unit price to
 * the base class, nests the toolbar binding, and marks everything dirty so the first rebind runs
 * the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class PriceSummaryBinding extends AbstractDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds3;

    public long mDirtyFlags = -1L;

    public final ToolbarBinding toolbarBinding;

    // static init
    static {
        String[] layouts = {"custom_toolbar"};
        // The custom_toolbar include inside the root, slot 0, is bound into slot 1.
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {com.feo.bribemex.prd.R.layout.custom_toolbar});
        sViewsWithIds3 = new SparseIntArray();
        sViewsWithIds3.put(com.feo.bribemex.prd.R.id.tvTitle, 2);
        sViewsWithIds3.put(com.feo.bribemex.prd.R.id.tvUnitPrice, 3);
        sViewsWithIds3.put(com.feo.bribemex.prd.R.id.tvTotalPrice, 4);
        sViewsWithIds3.put(com.feo.bribemex.prd.R.id.btnNext, 5);
    }

    public PriceSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds3));
    }

    private PriceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the ids (btnNext, tvTitle, tvTotalPrice,
        // tvUnitPrice), so slot 4 becomes labelSecond and slot 3 becomes labelThird.
        super(bindingComponent, root,
                (Button) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        toolbarBinding = (ToolbarBinding) bindings[1];
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so only the toolbar's pending bindings are
        // run.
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
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it.
            mDirtyFlags = 1L;
        }
        toolbarBinding.invalidateAll();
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
