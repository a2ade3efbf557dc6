/*
 * Binds a banner item layout that has no variables. The constructor maps its views into a
 * twelve-slot array with ViewDataBinding.mapBindings, using sViewsWithIds to put each id at a
 * fixed index, and passes them typed to ShapedProfileBinding. Only invalidateAll sets the dirty
 * flag and only executeBindings clears it, so a rebind does nothing beyond clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.feo.bribemex.prd.R;
import com.google.android.material.imageview.ShapeableImageView;


public final class BannerItemBinding extends ShapedProfileBinding {

  /**
   * Maps a view id to its slot in the mapped array. Slot 0 is the root, so the ids fill slots 1 to
   * 11 and the count passed to mapBindings stays 12.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.sivBanner, 1);
    sViewsWithIds.put(R.id.rlOverlay, 2);
    sViewsWithIds.put(R.id.sivBannerOverLay, 3);
    sViewsWithIds.put(R.id.tvOverlayText, 4);
    sViewsWithIds.put(R.id.rlStatus, 5);
    sViewsWithIds.put(R.id.sivStatus, 6);
    sViewsWithIds.put(R.id.tvStatus, 7);
    sViewsWithIds.put(R.id.tvOrganisation, 8);
    sViewsWithIds.put(R.id.tvTitle, 9);
    sViewsWithIds.put(R.id.tvExpiry, 10);
    sViewsWithIds.put(R.id.tvDescription, 11);
  }

  public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding.
  private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] results) {
    // Views are picked by slot, not by argument position: tvDescription (slot 11) is the first
    // TextView passed and tvTitle (slot 9) is the last. Renumbering an id in the table means
    // updating the matching index here.
    super(bindingComponent, root, (LinearLayout) results[0], (RelativeLayout) results[2],
        (RelativeLayout) results[5], (ShapeableImageView) results[1], (ShapeableImageView) results[3],
        (ShapeableImageView) results[6], (TextView) results[11], (TextView) results[10],
        (TextView) results[8], (TextView) results[4], (TextView) results[7], (TextView) results[9]);
    container.setTag(null);
    setRootTag(root);
    // Runs last, after the root's tag is cleared and this binding is stored on root, so the first
    // rebind it schedules sees every field set.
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
