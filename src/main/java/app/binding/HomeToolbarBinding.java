/*
 * Binds the home toolbar layout as a ToolbarBinding. mapBindings fills a seven-slot array with the
 * root and the six ids in sViewsWithIds. Only the home icon (slot 1) and the Toolbar root (slot 0)
 * reach the base class. No variables are bound, so a rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;


public final class HomeToolbarBinding extends ToolbarBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 are taken by ids and slot 0 by the layout root. The views found for slots 2 to
    // 6 are not kept once the constructor returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHome, 1);
    sViewsWithIds.put(R.id.ivHomeClose, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvMenuText, 4);
    sViewsWithIds.put(R.id.ivMenu, 5);
    sViewsWithIds.put(R.id.ivMenu1, 6);
  }

  public HomeToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private HomeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatImageView) bindings[1]
        , (Toolbar) bindings[0]
        );
    // Clears the Toolbar root's tag; setRootTag then links the root to this binding, and
    // invalidateAll marks it for a first pass.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
