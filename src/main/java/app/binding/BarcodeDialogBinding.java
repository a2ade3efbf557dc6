/*
 * Binds the barcode dialog layout and maps five slots: the root at 0 and the close icon, value
 * title, barcode image and barcode text at 1 to 4. ImageTextBinding receives them in its own
 * order. The layout has no variables or observed fields, so setVariable and onFieldChange both
 * return false and a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.feo.bribemex.prd.R;


public final class BarcodeDialogBinding extends ImageTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvValueTitle, 2);
    sViewsWithIds.put(R.id.ivBarcode, 3);
    sViewsWithIds.put(R.id.tvBarcode, 4);
  }

  public BarcodeDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding.
  private BarcodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] results) {
    // The barcode image (slot 3) goes before the close icon (slot 1), and the barcode text (slot
    // 4) before the value title (slot 2). Both pairs share a type, so a swapped index still
    // compiles.
    super(bindingComponent, root, (ImageView) results[3], (ImageView) results[1], (TextView) results[4],
        (TextView) results[2]);
    ((LinearLayout) results[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1;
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
