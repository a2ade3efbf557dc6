/*
 * Binds the payment summary layout, which includes a custom_toolbar layout as a child binding.
 * mapBindings fills 12 slots: slot 0 is the root, slot 1 is the ToolbarBinding built for the
 * include, and slots 2 to 11 are the views listed in viewsWithIds. Parent and child are kept in
 * step: invalidateAll marks both, executeBindings runs the child's bindings after clearing its own
 * flag, and hasPendingBindings reports true if either has work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class PaymentSummaryBinding extends CustomToolbarBinding2 {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    public final ToolbarBinding toolbarBinding;

    static {
        String[] includeNames = new String[] {"custom_toolbar"};
        // Sized 12 to match the slot count given to mapBindings. setIncludes says the include
        // named custom_toolbar inside slot 0 goes in slot 1 and is bound with the custom_toolbar
        // layout.
        includes = new IncludedLayouts(12);
        includes.setIncludes(0, includeNames, new int[] {1}, new int[] {com.feo.bribemex.prd.R.layout.custom_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblDes, 2);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblItem, 3);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvTitle, 4);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblQty, 5);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvQuantity, 6);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblTotalPrice, 7);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvTotalPrice, 8);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.ivLogo, 9);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvPaymentMethod, 10);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.btnNext, 11);
    }

    public PaymentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (Button) objects[11], (ImageView) objects[9], (TextView) objects[2], (TextView) objects[3], (TextView) objects[5], (TextView) objects[7], (TextView) objects[10], (TextView) objects[6], (TextView) objects[4], (TextView) objects[8]);
        // Slot 1 holds a binding object, not a view, because the include was listed in includes.
        this.toolbarBinding = (ToolbarBinding) objects[1];
        if (this.toolbarBinding != null) {
            // Registers this binding as the toolbar's container, so a rebind the toolbar requests
            // is forwarded to this binding.
            this.setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Asked only after this binding's lock is released, so just one binding's monitor is held
        // at a time.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.toolbarBinding.invalidateAll();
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
