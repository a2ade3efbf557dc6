/*
 * Binds the dismissable toast layout. mapBindings fills a 4-slot array, with slot 0 the root
 * LinearLayout and slots 1 to 3 the ids in viewsWithIds, and the private constructor passes these
 * views to DismissableMessageBinding. dirtyFlags alone tracks pending work: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. No variables or observable fields exist,
 * so nothing else changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class DismissableToastBinding extends DismissableMessageBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.feo.bribemex.prd.R.id.ivImg, 1);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvMsg, 2);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvDismiss, 3);
    }

    public DismissableToastBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (IncludedLayouts) null, viewsWithIds));
    }

    private DismissableToastBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base constructor's order, not slot order: slot 3 (tvDismiss) goes
        // in as dismissText before slot 2 (tvMsg) goes in as messageText.
        super(bindingComponent, root, (ImageView) objects[1], (LinearLayout) objects[0], (TextView) objects[3], (TextView) objects[2]);
        // rootLayout is slot 0, the root itself, so this clears the root's tag before setRootTag
        // stores the binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
