/*
 * Concrete binding for a transaction detail layout with a barcode block, transacted, type, outlet,
 * spending, points and lucky-draw rows, and an item list. It fills ContentBinding from a 27-slot
 * array. The included custom_toolbar takes slot 1 and is kept as mToolbar, a contained binding
 * that receives the forwarded executeBindings, hasPendingBindings and invalidateAll calls. The
 * layout declares no variables, so setVariable and onFieldChange return false, and the dirty flag
 * only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.feo.bribemex.prd.R;


public final class TransactionDetailBinding extends ContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final ToolbarBinding mToolbar;

    static {
        // Slots: 0 is the root LinearLayout, 1 the include, and 2 to 26 the IDs in sViewsWithIds.
        // This count and the one passed to mapBindings must both grow with any new slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(
                0, new String[]{"custom_toolbar"}, new int[]{1}, new int[]{R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvValueTitle, 2);
        sViewsWithIds.put(R.id.llBarcodeMain, 3);
        sViewsWithIds.put(R.id.ivBarcode, 4);
        sViewsWithIds.put(R.id.tvBarcode, 5);
        sViewsWithIds.put(R.id.tvLblTransacted, 6);
        sViewsWithIds.put(R.id.tvTransacted, 7);
        sViewsWithIds.put(R.id.tvLblType, 8);
        sViewsWithIds.put(R.id.tvType, 9);
        sViewsWithIds.put(R.id.tvLblOutlet, 10);
        sViewsWithIds.put(R.id.tvVehicleIU, 11);
        sViewsWithIds.put(R.id.llLocation, 12);
        sViewsWithIds.put(R.id.tvLblSpending, 13);
        sViewsWithIds.put(R.id.tvLocation, 14);
        sViewsWithIds.put(R.id.lineLocation, 15);
        sViewsWithIds.put(R.id.llPoints, 16);
        sViewsWithIds.put(R.id.tvLblPoints, 17);
        sViewsWithIds.put(R.id.tvPoints, 18);
        sViewsWithIds.put(R.id.linePoints, 19);
        sViewsWithIds.put(R.id.llLuckyDraw, 20);
        sViewsWithIds.put(R.id.tvLblLuckyDraw, 21);
        sViewsWithIds.put(R.id.tvLuckyDraw, 22);
        sViewsWithIds.put(R.id.viewLuckyDraw, 23);
        sViewsWithIds.put(R.id.items, 24);
        sViewsWithIds.put(R.id.llBarcode, 25);
        sViewsWithIds.put(R.id.rvItems, 26);
    }

    public TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ContentBinding's parameter order, and each cast must match the view at
        // its slot. For example, the first argument, a TextView, comes from slot 24 (items), and
        // the last, a plain View, from slot 23 (viewLuckyDraw). Every ID slot from 2 to 26 is
        // passed exactly once.
        super(
                bindingComponent,
                root,
                (TextView) bindings[24],
                (ImageView) bindings[4],
                (View) bindings[15],
                (View) bindings[19],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[16],
                (RecyclerView) bindings[26],
                (TextView) bindings[5],
                (TextView) bindings[21],
                (TextView) bindings[10],
                (TextView) bindings[17],
                (TextView) bindings[13],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[14],
                (TextView) bindings[22],
                (TextView) bindings[18],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[11],
                (View) bindings[23]
        );
        // Slot 1 holds the toolbar binding that mapBindings created from sIncludes.
        // setContainedBinding makes this binding its container.
        mToolbar = (ToolbarBinding) bindings[1];
        if (mToolbar != null) {
            setContainedBinding(mToolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called only after mToolbar is assigned, because invalidateAll calls
        // mToolbar.invalidateAll.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's bindings only if it has any pending.
        executeBindingsOn(mToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once this binding's own flag is 0, the toolbar's state decides the answer.
        return mToolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        mToolbar.invalidateAll();
        // Follows the toolbar invalidation, so the one scheduled rebind covers both bindings.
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
