/*
 * Concrete binding for a transaction row layout with six text views. The public constructor maps
 * the inflated row into seven slots, and the private one hands the text views to TotalsBinding.
 * Because no variables are declared, executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.feo.bribemex.prd.R;


public final class TransactionItemBinding extends TotalsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTransacted, 1);
        sViewsWithIds.put(R.id.tvType, 2);
        sViewsWithIds.put(R.id.tvOutlet, 3);
        sViewsWithIds.put(R.id.tvSpending, 4);
        sViewsWithIds.put(R.id.tvPoints, 5);
        sViewsWithIds.put(R.id.tvOutletName, 6);
    }

    public long dirtyFlags = -1;

    public TransactionItemBinding(androidx.databinding.DataBindingComponent b, View root) {
        // Seven slots: slot 0 is the root LinearLayout and slots 1 to 6 come from the id table.
        // The null argument means there are no includes.
        this(b, root, mapBindings(b, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private TransactionItemBinding(androidx.databinding.DataBindingComponent b, View root, Object[] bindings) {
        // The superclass takes the views sorted by id name, not by slot number: tvOutlet (3),
        // tvOutletName (6), tvPoints (5), tvSpending (4), tvTransacted (1), tvType (2).
        super(b, root,
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false only after executeBindings has run, because the constructor's
            // invalidateAll sets a bit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
