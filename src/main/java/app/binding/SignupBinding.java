/*
 * Binds a signup screen with no includes and no toolbar. Seven slots are filled from the root and
 * six ids, and the constructor hands the next button container, back icon, voucher list and
 * previous label to the base class, in the alphabetical order of their ids. With no variables or
 * nested bindings, the dirty flag is the only state, so executeBindings just clears it and
 * hasPendingBindings just reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;


public final class SignupBinding extends SignupContentBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // static init
    static {
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvSignupTitle, 1);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.rvVouchers, 2);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvPrevious, 3);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.btnNext, 4);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvBtnText, 5);
        sViewsWithIds.put(com.feo.bribemex.prd.R.id.ivPrevious, 6);
    }

    public SignupBinding(DataBindingComponent bindingComponent, View root) {
        // Includes are null because this layout nests no other bindings; seven slots cover the
        // root at 0 and ids 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[4],
                (ImageView) bindings[6],
                (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        TextView btnText = (TextView) bindings[5];
        TextView signupTitle = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            // No binding expressions exist, so clearing the flag is all the work.
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // There is no child binding to invalidate here, only a rebind to schedule.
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
