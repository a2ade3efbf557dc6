/*
 * Binds a voucher screen layout made of radio buttons, a refresh layout, a shimmer placeholder, an
 * empty-state block, a list and a PIN field. The constructor maps all views in one 27-slot pass
 * and passes twenty-two of them to ScreenLayoutBinding by position. It binds the toolbar view by
 * calling ToolbarBinding.bind on it rather than through an include table. Only the dirty flag is
 * tracked: invalidateAll sets it and asks for a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;


public final class VoucherListBinding4 extends ScreenLayoutBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.refreshLayout, 3);
        VIEW_ID_MAP.put(R.id.llCard, 4);
        VIEW_ID_MAP.put(R.id.progressIndicator, 5);
        VIEW_ID_MAP.put(R.id.scroll, 6);
        VIEW_ID_MAP.put(R.id.tvSendTitle, 7);
        VIEW_ID_MAP.put(R.id.scrollView, 8);
        VIEW_ID_MAP.put(R.id.rgSendVouchers, 9);
        VIEW_ID_MAP.put(R.id.rbSendVouchers, 10);
        VIEW_ID_MAP.put(R.id.rbReceiveVouchers, 11);
        VIEW_ID_MAP.put(R.id.llNoData, 12);
        VIEW_ID_MAP.put(R.id.tvNoData, 13);
        VIEW_ID_MAP.put(R.id.tvNoData1, 14);
        VIEW_ID_MAP.put(R.id.btnPurchaseToGiftEmpty, 15);
        VIEW_ID_MAP.put(R.id.llSend, 16);
        VIEW_ID_MAP.put(R.id.rvVouchers, 17);
        VIEW_ID_MAP.put(R.id.btnPurchaseToGift, 18);
        VIEW_ID_MAP.put(R.id.frmLoadMore, 19);
        VIEW_ID_MAP.put(R.id.llReceive, 20);
        VIEW_ID_MAP.put(R.id.tvRedemptionPin, 21);
        VIEW_ID_MAP.put(R.id.cetRedemptionPin, 22);
        VIEW_ID_MAP.put(R.id.rlBtnContainer, 23);
        VIEW_ID_MAP.put(R.id.tvPrevious, 24);
        VIEW_ID_MAP.put(R.id.btnNext, 25);
        VIEW_ID_MAP.put(R.id.ivBack, 26);
    }


    public VoucherListBinding4(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the root at 0, the shimmer layout at 1, the toolbar view at 2, and ids 3 to 26
        // from VIEW_ID_MAP. No include table is passed, so index 2 is read below as a plain view
        // and bound separately.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, null, VIEW_ID_MAP);

        Button button4 = (Button) bindings[25];
        Button button3 = (Button) bindings[18];
        Button button2 = (Button) bindings[15];
        CustomLoginEditTextNew customLoginEditTextNew = (CustomLoginEditTextNew) bindings[22];
        FrameLayout frameLayout = (FrameLayout) bindings[19];
        ImageView imageView = (ImageView) bindings[26];
        // The card view, the loading indicator and the horizontal scroll view at 4, 5 and 8 are
        // cast but not passed on, so those casts only check types.
        CardView cardView = (CardView) bindings[4];
        LinearLayout linearLayout2 = (LinearLayout) bindings[12];
        LinearLayout linearLayout3 = (LinearLayout) bindings[20];
        LinearLayout linearLayout4 = (LinearLayout) bindings[16];
        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) bindings[5];
        RadioButton radioButton2 = (RadioButton) bindings[11];
        RadioButton radioButton = (RadioButton) bindings[10];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[3];
        RadioGroup radioGroup = (RadioGroup) bindings[9];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[23];
        RecyclerView recyclerView = (RecyclerView) bindings[17];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[6];
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) bindings[8];


        // Arguments follow the alphabetical order of the view ids. First come btnNext at 25,
        // btnPurchaseToGift at 18 and btnPurchaseToGiftEmpty at 15. Then come cetRedemptionPin,
        // frmLoadMore, ivBack, llNoData, llReceive, llSend, rbReceiveVouchers, rbSendVouchers,
        // refreshLayout, rgSendVouchers, rlBtnContainer, rvVouchers and scroll. The shimmer layout
        // at 1 and the five text views come last.
        super(bindingComponent, root, button4, button3, button2, customLoginEditTextNew, frameLayout, imageView, linearLayout2, linearLayout3, linearLayout4, radioButton2, radioButton, smartRefreshLayout, radioGroup, relativeLayout2, recyclerView, nestedScrollView, (ShimmerFrameLayout) bindings[1], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[24], (TextView) bindings[21], (TextView) bindings[7]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);

        Object viewDataBinding = bindings[2];
        if (viewDataBinding != null) {
            // Binds the toolbar view only when mapBindings found one at index 2. The returned
            // binding is not stored.
            ToolbarBinding.bind((View) viewDataBinding);

        }
        // shimmerLayout is a parent field filled by the super call, so its tag can be cleared only
        // after that call.
        this.shimmerLayout.setTag(null);

        setRootTag(root);
        this.invalidateAll();

    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }

    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings.
            this.dirtyFlags = 1L;

        }
        this.requestRebind();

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
