/*
 * Concrete binding for a layout whose root RelativeLayout holds a card (llCard) and a loading
 * indicator. The public constructor has mapBindings fill a three-slot array: the root at slot 0
 * and the two IDs at the slots given in sViewsWithIds. The private constructor casts those slots
 * into CardLoadingBinding. The layout declares no variables, so the lifecycle methods only set and
 * clear a one-bit dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.feo.bribemex.prd.R;
import com.wang.avi.AVLoadingIndicatorView;


public final class CardLoadingIndicatorBinding extends CardLoadingBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 (all bits set), so the binding reads as dirty until the constructor's
     * invalidateAll sets it to 1 and executeBindings later clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns; slot 0 is reserved for the root,
        // which is why the count passed is 3.
        sViewsWithIds.put(R.id.llCard, 1);
        sViewsWithIds.put(R.id.progressIndicator, 2);
    }

    public CardLoadingIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CardLoadingIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (CardView) bindings[1],
                (AVLoadingIndicatorView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag so it can be found from the view later; the root's
        // own layout tag was cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so executing only marks the binding clean.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
