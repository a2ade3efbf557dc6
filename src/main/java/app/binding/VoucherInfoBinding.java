/*
 * Concrete binding that fills VoucherDetailBinding from a 10-slot array: slot 0 is the root
 * LinearLayout, slot 1 the included custom_toolbar's binding, and slots 2 to 9 the eight voucher
 * text views. The toolbar is kept as mToolbar, registered as a contained binding, and receives
 * every executeBindings, hasPendingBindings and invalidateAll call. The layout has no variables of
 * its own, so the flag only tracks pending rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;


public final class VoucherInfoBinding extends VoucherDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ToolbarBinding mToolbar;

    static {
        // 10 must equal the count passed to mapBindings below; the include occupies slot 1,
        // leaving 2 to 9 for the IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0, new String[]{"custom_toolbar"}, new int[]{1}, new int[]{R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVoucherTitle, 2);
        sViewsWithIds.put(R.id.tvValue, 3);
        sViewsWithIds.put(R.id.tvVoucherNo, 4);
        sViewsWithIds.put(R.id.tvValidFrom, 5);
        sViewsWithIds.put(R.id.tvValidTo, 6);
        sViewsWithIds.put(R.id.tvType, 7);
        sViewsWithIds.put(R.id.tvTypeCode, 8);
        sViewsWithIds.put(R.id.tvGiftable, 9);
    }

    public VoucherInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VoucherInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: giftable (9), type (7), type code (8), valid from
        // (5), valid to (6), value (3), voucher number (4), title (2).
        super(
                bindingComponent,
                root,
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2]
        );
        mToolbar = (ToolbarBinding) bindings[1];
        if (mToolbar != null) {
            setContainedBinding(mToolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Follows the mToolbar assignment, because invalidateAll uses it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports clean only when this flag is 0 and the toolbar has nothing pending.
        return mToolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating the toolbar too makes the next executeBindingsOn rerun its bindings.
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
