/*
 * Concrete binding for a layout with a header image, an activity-type label, a RecyclerView and an
 * apply button under a root RelativeLayout. mapBindings fills five slots: the root at 0 and the
 * four IDs at 1 to 4. The private constructor passes them to ListBinding in that base's parameter
 * order, which differs from slot order. The layout has no variables, so setVariable rejects every
 * ID and the flag methods only track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;


public final class FilterBinding extends ListBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Is -1 until the constructor's invalidateAll sets it to 1. executeBindings sets it to 0, the
     * only value hasPendingBindings treats as clean.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHomeFilter, 1);
        sViewsWithIds.put(R.id.tvLblActivityType, 2);
        sViewsWithIds.put(R.id.rvSortByNewest, 3);
        sViewsWithIds.put(R.id.btnApplyFilter, 4);
    }

    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order: button (slot 4), image (1), RecyclerView (3), label (2). Each cast
        // must match the view found at its slot.
        super(
                bindingComponent,
                root,
                (Button) bindings[4],
                (ImageView) bindings[1],
                (RecyclerView) bindings[3],
                (TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind through requestRebind, so executeBindings
        // runs once after construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable ID, because the layout declares none to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
