/*
 * Binds the ad banner layout. The constructor asks ViewDataBinding.mapBindings to collect the root
 * and the two views listed in sViewsWithIds into a three-slot array, then hands them to
 * AdBannerBindingBase. There are no variables or observed fields, so a rebind only clears
 * dirtyFlags. invalidateAll sets dirtyFlags and executeBindings resets it, both under the same
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;


public final class AdBannerBinding extends AdBannerBindingBase {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the layout root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAd, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
  }

  public AdBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 sizes the array for slot 0 plus the two mapped ids; a smaller count would leave no
    // room for slot 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private AdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        );
    this.adContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so executing only marks the binding clean, after which
        // hasPendingBindings returns false.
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
