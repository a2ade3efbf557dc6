/*
 * Binds the payment details layout. mapBindings collects views into a twenty-slot array, with
 * slots 3 to 19 coming from the ids in sViewsWithIds. The constructor casts fifteen of them to
 * their widget types and passes them to PaymentDetailsBindingBase. Slots 0 and 1 are tagged
 * LinearLayouts, and the view in slot 2 is wrapped through ToolbarBinding.bind. The binding has no
 * variables, so each rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;


public final class PaymentDetailsBinding extends PaymentDetailsBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 14, the toolbar and pay-now container ids, are located but not passed to the
    // base class.
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.toolbar, 3);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.ivBack, 4);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvTitle, 5);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.ivRefresh, 6);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.sflShimmer, 7);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.llMain, 8);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblTotalAmount, 9);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvTotalPayment, 10);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblPayWithin, 11);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvPayWithin, 12);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvPayWithinDate, 13);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.llPaynow, 14);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvPayNow, 15);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.ivQR, 16);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvDownload, 17);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.tvLblInstructions, 18);
    sViewsWithIds.put(com.feo.bribemex.prd.R.id.wvInstructions, 19);
  }

  public PaymentDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; for example, slot
    // 16 (ivQR) goes in as qrImage and slot 6 (ivRefresh) as refreshIcon.
    super(bindingComponent, root
        , (ImageView) bindings[4]
        , (ImageView) bindings[16]
        , (ImageView) bindings[6]
        , (NestedScrollView) bindings[8]
        , (ShimmerFrameLayout) bindings[7]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (WebView) bindings[19]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // The toolbar view is bound only when mapBindings found one. The returned ToolbarBinding is
    // discarded, so this binding keeps no reference to it.
    if (bindings[2] != null) {
      ToolbarBinding.bind((View) bindings[2]);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound to these views, so executing only marks the binding clean.
        this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }


  // dirty flag
  public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
