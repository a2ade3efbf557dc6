/*
 * Binds the gift recipient form layout. mapBindings fills a 22-slot array, and the constructor
 * passes seventeen of its views to RecipientFormBinding, casts three more only to check their
 * types, and binds an optional toolbar view without keeping the result. Slot 0 is the root and
 * slots 3 to 21 come from viewsWithIds. Slots 1 and 2 have no entry there. dirtyFlags is the only
 * state, set by invalidateAll and cleared by executeBindings; no variables or observable fields
 * exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;


public final class GiftRecipientBinding extends RecipientFormBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Nonzero means a rebind is pending; it starts at -1 and the constructor's invalidateAll sets
     * it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.feo.bribemex.prd.R.id.refreshLayout, 3);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.llCard, 4);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.progressIndicator, 5);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.scroll, 6);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvScreenTitle, 7);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.llContainer, 8);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvChooseDesign, 9);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.recyclerView, 10);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvWhatIsFor, 11);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.cetRecipientName, 12);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.cetRecipientMobileNo, 13);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.cetRecipientEmail, 14);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvFillInYourOwnEmail, 15);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvMessageForRecipient, 16);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.cetMessage, 17);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.rlBtnContainer, 18);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.tvPrevious, 19);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.btnNext, 20);
        viewsWithIds.put(com.feo.bribemex.prd.R.id.ivBack, 21);
    }

    public GiftRecipientBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, (IncludedLayouts) null, viewsWithIds));
    }

    private GiftRecipientBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each argument is cast to the type the base constructor expects, so a layout change that
        // alters a view's class fails here with ClassCastException. Slot 1, the shimmer, has no id
        // entry and becomes shimmerView.
        super(bindingComponent, root, (Button) objects[20], (CustomLoginEditTextNew) objects[17], (CustomLoginEditTextNew) objects[14], (CustomLoginEditTextNew) objects[13], (CustomLoginEditTextNew) objects[12], (ImageView) objects[21], (LinearLayout) objects[8], (RecyclerView) objects[10], (SmartRefreshLayout) objects[3], (RelativeLayout) objects[18], (ShimmerFrameLayout) objects[1], (TextView) objects[9], (TextView) objects[15], (TextView) objects[16], (TextView) objects[19], (TextView) objects[7], (TextView) objects[11]);
        // checks the types of views this binding does not keep
        CardView llCard = (CardView) objects[4];
        AVLoadingIndicatorView progressIndicator = (AVLoadingIndicatorView) objects[5];
        NestedScrollView scroll = (NestedScrollView) objects[6];
        ((RelativeLayout) objects[0]).setTag(null);
        // Slot 2 may be null. When present, it is bound with ToolbarBinding and the result
        // is not kept.
        Object view = objects[2];
        if (view != null) {
            ToolbarBinding.bind((View) view);
        }
        // Clears the shimmer's tag, as was done for the root, once mapping is done.
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Last step: marks the binding dirty and schedules executeBindings, which here only resets
        // dirtyFlags.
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
        // Reads under the same lock as the writes in invalidateAll and executeBindings, so it sees
        // their latest value.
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
        // Returns false for every variable id, telling callers the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
