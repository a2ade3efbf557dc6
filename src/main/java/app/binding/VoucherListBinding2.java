/*
 * Binds the voucher list screen. mapBindings fills 26 slots: sViewsWithIds fixes ids at 5 to 25,
 * the layout's binding tags supply 1 to 3, and the dialog_progressbar include inside slot 2 puts
 * its binding at slot 4. That binding, typed CardLoadingBinding, reaches the base as loading and
 * is registered as contained. It is run by executeBindings, counted by hasPendingBindings and
 * invalidated along with this binding. Setting a variable or observing a field is refused, so a
 * rebind only clears the dirty flag and runs the loading binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.bribemex.ui.common.demo.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;


public final class VoucherListBinding2 extends VoucherListBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // The include is keyed to slot 2, the layout that holds it, and its binding lands in slot 4,
    // which no id in the table below uses.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(2, new String[] { "dialog_progressbar" }, new int[] { 4 }, new int[] { R.layout.dialog_progressbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srlAccount, 5);
    sViewsWithIds.put(R.id.llCard, 6);
    sViewsWithIds.put(R.id.progressIndicator, 7);
    sViewsWithIds.put(R.id.scroll, 8);
    sViewsWithIds.put(R.id.tvSignupTitle, 9);
    sViewsWithIds.put(R.id.scrollView, 10);
    sViewsWithIds.put(R.id.rgGtCampaign, 11);
    sViewsWithIds.put(R.id.rbVouchers, 12);
    sViewsWithIds.put(R.id.rbActiveDeals, 13);
    sViewsWithIds.put(R.id.llNoData, 14);
    sViewsWithIds.put(R.id.tvNoData, 15);
    sViewsWithIds.put(R.id.tvNoData1, 16);
    sViewsWithIds.put(R.id.rvVouchers, 17);
    sViewsWithIds.put(R.id.llBtn, 18);
    sViewsWithIds.put(R.id.tvPrevious, 19);
    sViewsWithIds.put(R.id.btnNext, 20);
    sViewsWithIds.put(R.id.tvBtnText, 21);
    sViewsWithIds.put(R.id.llBtnDisable, 22);
    sViewsWithIds.put(R.id.tvDisableText, 23);
    sViewsWithIds.put(R.id.ivPrevious, 24);
    sViewsWithIds.put(R.id.llLoader, 25);
  }

  public VoucherListBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding.
  private VoucherListBinding2(DataBindingComponent bindingComponent, View root, Object[] results) {
    // The base receives slots in its own parameter order, not slot order: btnNext (20) comes first
    // and tvDisableText (23) last. The shimmer from slot 1 is passed as a tagged view rather than
    // found by id.
    super(bindingComponent, root, (LinearLayout) results[20], (ImageView) results[24],
        (LinearLayout) results[18], (LinearLayout) results[22], (RelativeLayout) results[25],
        (LinearLayout) results[14], (CardLoadingBinding) results[4], (RadioButton) results[13],
        (RadioButton) results[12], (RadioGroup) results[11], (RecyclerView) results[17],
        (NestedScrollView) results[8], (HorizontalScrollView) results[10],
        (ShimmerFrameLayout) results[1], (SmartRefreshLayout) results[5], (TextView) results[21],
        (TextView) results[23]);
    CardView llCard = (CardView) results[6];
    AVLoadingIndicatorView progressIndicator = (AVLoadingIndicatorView) results[7];
    TextView tvNoData = (TextView) results[15];
    TextView tvNoData1 = (TextView) results[16];
    TextView tvPrevious = (TextView) results[19];
    TextView tvSignupTitle = (TextView) results[9];
    ((RelativeLayout) results[0]).setTag(null);
    Object toolbarView = results[3];
    if (toolbarView != null) {
      ToolbarBinding.bind((View) toolbarView);
    }
    ((LinearLayout) results[2]).setTag(null);
    ViewDataBinding loadingBinding = loading;
    // The include's binding is registered only when slot 4 held one.
    if (loadingBinding != null) {
      setContainedBinding(loadingBinding);
    }
    // shimmer is the base's field from slot 1; its tag, like those of the root and slot 2, is
    // cleared once mapping has read it.
    shimmer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // The loading binding runs after this flag is cleared, so its pending work is flushed in the
    // same pass.
    executeBindingsOn(loading);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks bindings as pending, since hasPendingBindings only tests for zero.
      mDirtyFlags = 0x2;
    }
    loading.invalidateAll();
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
