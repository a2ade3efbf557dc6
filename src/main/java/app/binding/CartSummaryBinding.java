/*
 * Binds the cart summary layout through the androidx data-binding runtime. The public constructor
 * has mapBindings fill a six-slot array from the inflated tree, using INCLUDES for the toolbar and
 * VIEW_IDS for the id-matched views. The private constructor hands a button and two text views to
 * the superclass and keeps the toolbar binding itself. Pending work is tracked in mDirtyFlags
 * under this object's lock: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it and runs the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.feo.bribemex.prd.R;

public final class CartSummaryBinding extends AbstractActionBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  public long mDirtyFlags = -1L;

  // include
  public final ToolbarBinding toolbar;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    INCLUDES.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {1}, new int[] {R.layout.custom_toolbar});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tvTitle, 2);
    VIEW_IDS.put(R.id.tvQuantity, 3);
    VIEW_IDS.put(R.id.tvTotalPrice, 4);
    VIEW_IDS.put(R.id.btnNext, 5);
  }

  public CartSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root LinearLayout, slot 1 the toolbar include, and slots 2 to 5 the views
    // listed in VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }
  private CartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 5, 2 and 4 go to the superclass in its parameter order, and tvQuantity at slot 3 is
    // mapped but not passed on.
    super(bindingComponent, root
        , (Button) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.toolbar = (ToolbarBinding) bindings[1];
    if (this.toolbar != null) {
      setContainedBinding(this.toolbar);
    }
    ((LinearLayout) bindings[0]).setTag(null);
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
