package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.feo.bribemex.prd.R;

import databinding.BindingTags;

public final class BarcodeDialogBinding extends ImageTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.tvValueTitle, 2);
    sViewsWithIds.put(R.id.ivBarcode, 3);
    sViewsWithIds.put(R.id.tvBarcode, 4);
  }

  public BarcodeDialogBinding(b_2 bindingComponent, View root) {
    // Five slots: the root LinearLayout at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding.
  private BarcodeDialogBinding(b_2 bindingComponent, View root, Object[] results) {
    // Both ImageViews and both TextViews share a type, so a swapped index compiles and runs but
    // binds the wrong view.
    super(bindingComponent, root, (ImageView) results[3], (ImageView) results[1], (TextView) results[4],
        (TextView) results[2]);
    ((LinearLayout) results[0]).setTag(null);
    // Lets code holding only the root view get back to this binding through the dataBinding tag
    // key.
    root.setTag(BindingTags.dataBinding, this);
    u();
  }

  @Override
  public final void p() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean s() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void u() {
    synchronized (this) {
      mDirtyFlags = 0x1;
    }
    x();
  }
}
