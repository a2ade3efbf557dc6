/*
 * Binds the voucher detail screen through the androidx data-binding runtime, as a concrete
 * subclass of ActivityVoucherDetailBinding. The public constructor has mapBindings fill a 47-slot
 * array from the inflated tree. The private constructor passes most slots to the superclass, keeps
 * the included toolbar binding and checks a second, view-binding include. Dirty state sits in
 * mDirtyFlags under this object's lock: invalidateAll marks it and requests a rebind,
 * executeBindings clears it and runs the toolbar's bindings, and hasPendingBindings checks both
 * bindings. No variables or observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;

public final class FragmentVoucherDetailBinding extends ActivityVoucherDetailBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts with all bits set. invalidateAll, called at the end of construction, sets it to 1, and
   * executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  // include
  public final ToolbarBinding toolbar;

  static {
    // Slot 0 is the root, slot 1 the shimmer layout, slot 2 a plain include, slot 3 the toolbar
    // include, and slots 4 to 46 the views in VIEW_IDS. Slots 1 and 2 appear in neither table, so
    // mapBindings can fill them only from view tags.
    INCLUDES = new ViewDataBinding.IncludedLayouts(47);
    // The toolbar include lies inside slot 0 and is bound from custom_toolbar into slot 3.
    INCLUDES.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {3}, new int[] {R.layout.custom_toolbar});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.llMain, 4);
    VIEW_IDS.put(R.id.ivVoucherImg, 5);
    VIEW_IDS.put(R.id.rlOverlay, 6);
    VIEW_IDS.put(R.id.ivOverlay, 7);
    VIEW_IDS.put(R.id.tvOverlayText, 8);
    VIEW_IDS.put(R.id.rlStatus, 9);
    VIEW_IDS.put(R.id.sivStatus, 10);
    VIEW_IDS.put(R.id.tvGiftable, 11);
    VIEW_IDS.put(R.id.tvVoucherTitle, 12);
    VIEW_IDS.put(R.id.lineTitle, 13);
    VIEW_IDS.put(R.id.llTNC, 14);
    VIEW_IDS.put(R.id.tvLabelTNC, 15);
    VIEW_IDS.put(R.id.lineTerms, 16);
    VIEW_IDS.put(R.id.llCampaignDetail, 17);
    VIEW_IDS.put(R.id.tvStatus, 18);
    VIEW_IDS.put(R.id.lineCampaignDetail, 19);
    VIEW_IDS.put(R.id.llValue, 20);
    VIEW_IDS.put(R.id.tvValue, 21);
    VIEW_IDS.put(R.id.tvCopyValue, 22);
    VIEW_IDS.put(R.id.lineValue, 23);
    VIEW_IDS.put(R.id.llVoucherNo, 24);
    VIEW_IDS.put(R.id.tvVoucherNo, 25);
    VIEW_IDS.put(R.id.lineVoucherNo, 26);
    VIEW_IDS.put(R.id.llValidTo, 27);
    VIEW_IDS.put(R.id.tvValidTo, 28);
    VIEW_IDS.put(R.id.lineValidTo, 29);
    VIEW_IDS.put(R.id.llType, 30);
    VIEW_IDS.put(R.id.tvType, 31);
    VIEW_IDS.put(R.id.lineType, 32);
    VIEW_IDS.put(R.id.llTypeCode, 33);
    VIEW_IDS.put(R.id.tvTypeCode, 34);
    VIEW_IDS.put(R.id.lineTypeCode, 35);
    VIEW_IDS.put(R.id.llGiftedTo, 36);
    VIEW_IDS.put(R.id.tvGiftedTo, 37);
    VIEW_IDS.put(R.id.tvCopy, 38);
    VIEW_IDS.put(R.id.llGiftedMessage, 39);
    VIEW_IDS.put(R.id.tvGiftMessage, 40);
    VIEW_IDS.put(R.id.llUsedOn, 41);
    VIEW_IDS.put(R.id.tvUsedOn, 42);
    VIEW_IDS.put(R.id.lineUsedOn, 43);
    VIEW_IDS.put(R.id.llUsedAt, 44);
    VIEW_IDS.put(R.id.tvUsedAt, 45);
    VIEW_IDS.put(R.id.lineUsedAt, 46);
  }

  public FragmentVoucherDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, INCLUDES, VIEW_IDS));
  }
  private FragmentVoucherDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slot 5's image, ten plain
    // Views, twelve LinearLayouts, two RelativeLayouts, the shimmer at slot 1 and fifteen
    // TextViews. A cast that does not match the view found in its slot throws ClassCastException.
    // Slots 7, 10 and 11 are mapped but not passed.
    super(bindingComponent, root
        , (ImageView) bindings[5]
        , (View) bindings[19]
        , (View) bindings[16]
        , (View) bindings[13]
        , (View) bindings[32]
        , (View) bindings[35]
        , (View) bindings[46]
        , (View) bindings[43]
        , (View) bindings[29]
        , (View) bindings[23]
        , (View) bindings[26]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[39]
        , (LinearLayout) bindings[36]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[30]
        , (LinearLayout) bindings[33]
        , (LinearLayout) bindings[44]
        , (LinearLayout) bindings[41]
        , (LinearLayout) bindings[27]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[24]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[9]
        , (ShimmerFrameLayout) bindings[1]
        , (TextView) bindings[38]
        , (TextView) bindings[22]
        , (TextView) bindings[40]
        , (TextView) bindings[37]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[18]
        , (TextView) bindings[31]
        , (TextView) bindings[34]
        , (TextView) bindings[45]
        , (TextView) bindings[42]
        , (TextView) bindings[28]
        , (TextView) bindings[21]
        , (TextView) bindings[25]
        , (TextView) bindings[12]
        );
    this.toolbar = (ToolbarBinding) bindings[3];
    if (this.toolbar != null) {
      setContainedBinding(this.toolbar);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    // Plain view-binding include: only checked, not kept.
    Object includedView = bindings[2];
    if (includedView != null) {
      // With null ruled out above, bind can fail only when the included view is not a
      // LinearLayout.
      SimpleLinearBinding.bind((View) includedView);
    }
    // The tags used for mapping are cleared on the root above and on the inherited shimmerLayout
    // here, before the root tag is set.
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    toolbar.invalidateAll();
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
