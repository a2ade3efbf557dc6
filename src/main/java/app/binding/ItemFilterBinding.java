/*
 * Binds a filter list item through the data-binding runtime. The public constructor has
 * mapBindings fill a four-slot array by id, and the private constructor passes the image, inner
 * layout and title to AbstractItemBinding. With no includes and no variables, a binding pass only
 * clears mDirtyFlags, which invalidateAll sets to 1 before requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.feo.bribemex.prd.R;

public final class ItemFilterBinding extends AbstractItemBinding {
  public static final SparseIntArray VIEW_IDS;

  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.llMain, 1);
    VIEW_IDS.put(R.id.tvTitle, 2);
    VIEW_IDS.put(R.id.ivFilter, 3);
  }

  public ItemFilterBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots and no includes table: slot 0 is the root, and slots 1 to 3 are llMain, tvTitle
    // and ivFilter.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }
  private ItemFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes slot 3 first, then slot 1, then slot 2.
    super(bindingComponent, root
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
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
