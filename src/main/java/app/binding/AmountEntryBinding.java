/*
 * Binds an amount-entry screen. The static block tells mapBindings which view ids and which
 * included toolbar layout go in which of seven slots, and the constructor casts those slots to the
 * base fields. The toolbar binding is nested so it is invalidated and executed along with this
 * one. No variables or observable fields are bound, so executeBindings only clears the dirty flag
 * and runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.utils.TouchImageView;

public final class AmountEntryBinding extends AbstractAmountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray sViewsWithIds2;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public final ToolbarBinding toolbarBinding;

    // static init
    static {
        String[] layouts = {"custom_toolbar"};
        // The root layout in slot 0 contains the custom_toolbar include, whose binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {com.feo.bribemex.prd.R.layout.custom_toolbar});
        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(com.feo.bribemex.prd.R.id.llMainLayout, 2);
        sViewsWithIds2.put(com.feo.bribemex.prd.R.id.ivFullImage, 3);
        sViewsWithIds2.put(com.feo.bribemex.prd.R.id.llAmount, 4);
        sViewsWithIds2.put(com.feo.bribemex.prd.R.id.cetAmount, 5);
        sViewsWithIds2.put(com.feo.bribemex.prd.R.id.btnNext, 6);
    }

    public AmountEntryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns seven entries, one per slot number used
        // in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds2));
    }

    private AmountEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (btnNext) goes to btnAction, slot 5 (cetAmount) to inputAmount and slot 3 (ivFullImage)
        // to imagePreview, in the base constructor's order.
        super(bindingComponent, root,
                (Button) bindings[6],
                (CustomLoginEditTextNew) bindings[5],
                (TouchImageView) bindings[3]);
        LinearLayout amountLayout = (LinearLayout) bindings[4];
        FrameLayout mainLayout = (FrameLayout) bindings[2];
        toolbarBinding = (ToolbarBinding) bindings[1];
        if (toolbarBinding != null) {
            // Nesting it lets this binding's rebind pass reach the toolbar's own bindings.
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
