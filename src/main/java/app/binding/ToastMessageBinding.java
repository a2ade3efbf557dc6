/*
 * Binds the toast message layout. mapBindings fills a 12-slot array: nine of its views are passed
 * to PaymentFormBinding, and two more are only type-checked. The root's tag is then cleared before
 * the binding is registered on it. dirtyFlags is set by invalidateAll and cleared by
 * executeBindings; no variables or observable fields exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class ToastMessageBinding extends PaymentFormBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.feo.bribemex.prd.R.id.toastLayout, 1);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.ivImg, 2);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvTitle, 3);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvSubTitle, 4);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvMsg, 5);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.btnDismiss, 6);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.llShare, 7);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvShareLabel, 8);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvRedemptionPin, 9);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.ivShare, 10);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvClose, 11);
    }

    public ToastMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, (IncludedLayouts) null, viewsWithIds));
    }

    private ToastMessageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The inherited field names do not name these views. btnNext receives btnDismiss, ivLogo
        // ivImg, containerLayout llShare, tvLblDes tvClose, tvLblItem tvMsg, tvLblQty
        // tvRedemptionPin, tvLblTotalPrice tvShareLabel, tvPaymentMethod tvSubTitle and tvQuantity
        // tvTitle. Code using this binding must go by this mapping.
        super(bindingComponent, root, (Button) objects[6], (ImageView) objects[2], (LinearLayout) objects[7], (TextView) objects[11], (TextView) objects[5], (TextView) objects[9], (TextView) objects[8], (TextView) objects[4], (TextView) objects[3]);
        // checks the types of views this binding does not keep
        ImageView ivShare = (ImageView) objects[10];
        CardView toastLayout = (CardView) objects[1];
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        // Last step, after the tag work: marks the binding dirty and schedules a rebind, which
        // here only clears dirtyFlags.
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
        // Returns false for every id; the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
