/*
 * Concrete data binding for an order detail screen. The constructor has mapBindings walk the root
 * into a 24-slot array, placing views with IDs into slots 3 to 23 via _sViewsWithIds. It then
 * hands the typed slots to the base constructor and binds the included toolbar. invalidateAll sets
 * the dirty flags to 1 and schedules a rebind. executeBindings only clears the flags, because
 * setVariable accepts no variables and onFieldChange reports no changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;


import com.facebook.shimmer.ShimmerFrameLayout;
import com.feo.bribemex.prd.R;

public final class OrderDetailBinding extends OrderDetailBindingBase
   {
     /**
      * Maps view ID to array slot; slots 0 to 2 are absent here and are read in the constructor as
      * the two LinearLayouts and the toolbar include.
      */
     public static final SparseIntArray _sViewsWithIds;
     static {
       _sViewsWithIds = new SparseIntArray();
       _sViewsWithIds.put(R.id.toolbar, 3);
        _sViewsWithIds.put(R.id.ivBack, 4);
        _sViewsWithIds.put(R.id.sflShimmer, 5);
        _sViewsWithIds.put(R.id.llMain, 6);
        _sViewsWithIds.put(R.id.tvValueTitle, 7);
        _sViewsWithIds.put(R.id.tvLblLastModified, 8);
        _sViewsWithIds.put(R.id.tvLastModified, 9);
        _sViewsWithIds.put(R.id.tvLblAmount, 10);
        _sViewsWithIds.put(R.id.tvAmount, 11);
        _sViewsWithIds.put(R.id.tvLblOrdered, 12);
        _sViewsWithIds.put(R.id.tvOrderedDate, 13);
        _sViewsWithIds.put(R.id.tvLblOrder, 14);
        _sViewsWithIds.put(R.id.tvOrder, 15);
        _sViewsWithIds.put(R.id.tvCopyValue, 16);
        _sViewsWithIds.put(R.id.tvLblPayment, 17);
        _sViewsWithIds.put(R.id.paymentText, 18);
        _sViewsWithIds.put(R.id.items, 19);
        _sViewsWithIds.put(R.id.itemsText, 20);
        _sViewsWithIds.put(R.id.contactusText, 21);
        _sViewsWithIds.put(R.id.llBtn, 22);
        _sViewsWithIds.put(R.id.btnSave, 23);
      }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 at once.
   */
  public long mDirtyFlags = -1L;

  public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is the slot count, one more than the highest slot, 23, in _sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, _sViewsWithIds));
  }

  @SuppressWarnings("this-escape")
  private OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order: slot 23
    // (btnSave) goes first and slot 7 (tvValueTitle) last. A slot holding another view type throws
    // ClassCastException.
    super(bindingComponent, root, (Button) bindings[23], (TextView) bindings[21], (TextView) bindings[19], (TextView) bindings[20], (ImageView) bindings[4], (LinearLayout) bindings[22], (NestedScrollView) bindings[6], (TextView) bindings[18], (ShimmerFrameLayout) bindings[5], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[7]);
    // Slot 14 has no base constructor parameter, so it goes into the base's non-final field after
    // super returns.
    this.tvLblOrder = (TextView) bindings[14];
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // included toolbar layout
    Object toolbarNode = bindings[2];
    // Slot 2 is null when the include produced no view, and then no toolbar binding is made.
    if (null != toolbarNode) {
      ToolbarBinding.bind((View) toolbarNode);
    }
    // Tags the root with this binding so the data-binding library can find it from the view later.
    setRootTag(root);
    // requestRebind schedules the rebind instead of running it immediately, so bindings stay
    // pending until it runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Every access to mDirtyFlags in this class synchronizes on this.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, since invalidateAll leaves the flags at
      // 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // nothing is bound; only the dirty flags are cleared
  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
  }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never calls for a rebind.
        return false;
    }
}
