package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
import androidx.recyclerview.widget.RecyclerView;

import app.res.BindingTags;

/**
 * Binding for the signup layout. It has no includes, so null is passed where the other bindings
 * pass sIncludes.
 */
public final class SignupBinding extends SignupContentBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set at construction; u() sets the flag to 1 and p() sets it to 0.
     */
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

    public SignupBinding(b_2 bindingComponent, View root) {
        // 7 slots: the root RelativeLayout at 0 and the id-mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SignupBinding(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[4],
                (ImageView) bindings[6],
                (RecyclerView) bindings[2],
                (TextView) bindings[3]);
        TextView btnText = (TextView) bindings[5];
        TextView signupTitle = (TextView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        u();
    }

    /**
     * No child binding here, so clearing the flag is the whole step.
     */
    @Override
    public final void p() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Dirty state rests on this flag alone, read under the lock.
     */
    @Override
    public final boolean s() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        x();
    }
}
