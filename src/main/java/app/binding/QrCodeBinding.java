/*
 * Concrete binding for a card layout with a title, a QR image, a refresh label and an included
 * progress layout. The public constructor maps the inflated views into six slots, and the private
 * one passes them to ItemDetailBinding. It then marks everything dirty so a first bind is
 * scheduled. The binding has no variables, so a rebind only clears the flags and forwards to the
 * included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;


public final class QrCodeBinding extends ItemDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The view in slot 1 (the RelativeLayout) hosts an include of
        // dialog_progressbar, and that include's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"dialog_progressbar"}, new int[]{2}, new int[]{R.layout.dialog_progressbar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 5. Slot 0 is the root CardView.
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivQrCode, 4);
        sViewsWithIds.put(R.id.tvRefresh, 5);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    public long dirtyFlags = -1;

    public QrCodeBinding(androidx.databinding.DataBindingComponent b, View root) {
        this(b, root, mapBindings(b, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private QrCodeBinding(androidx.databinding.DataBindingComponent b, View root, Object[] bindings) {
        // Passes ivQrCode (slot 4), the included progress binding (slot 2), tvRefresh (slot 5) and
        // tvTitle (slot 3) in the order the superclass expects.
        super(b, root,
                (ImageView) bindings[4],
                (CardLoadingBinding) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        // mapBindings found these id-less views through their layout tags. Once the views are
        // held, those tags are cleared.
        CardView mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        RelativeLayout mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        // Register this binding as the container of the included layout
        ViewDataBinding included = this.included;
        if (included != null) {
            setContainedBinding(included);
        }
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included progress layout's pending bindings in the same pass as this one.
        executeBindingsOn(included);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There is still work to do if either this binding or its included binding is dirty.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the include as well keeps both layouts rebinding together, and
        // requestRebind schedules the pass.
        included.invalidateAll();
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
