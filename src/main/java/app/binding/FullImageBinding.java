/*
 * Binds a full-screen image layout that includes custom_toolbar. mapBindings fills four slots,
 * with the toolbar's binding at 1, and the zoomable image at 3 goes to ImageViewerBindingBase. The
 * toolbar binding is registered as contained and then takes part in this binding's state.
 * executeBindings runs it after clearing this flag, hasPendingBindings reports its pending work,
 * and invalidateAll invalidates it before scheduling a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.feo.bribemex.prd.R;
import com.bribemex.utils.TouchImageView;


public final class FullImageBinding extends ImageViewerBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final ToolbarBinding toolbarBinding;

  static {
    // The include sits in slot 0, the root layout, and puts its binding in slot 1; the table is
    // sized to the same four slots passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] { "custom_toolbar" }, new int[] { 1 }, new int[] { R.layout.custom_toolbar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llMainLayout, 2);
    sViewsWithIds.put(R.id.ivFullImage, 3);
  }

  public FullImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding.
  private FullImageBinding(DataBindingComponent bindingComponent, View root, Object[] results) {
    super(bindingComponent, root, (TouchImageView) results[3]);
    FrameLayout llMainLayout = (FrameLayout) results[2];
    this.toolbarBinding = (ToolbarBinding) results[1];
    // Registering makes a rebind request from the toolbar go through this binding.
    if (this.toolbarBinding != null) {
      this.setContainedBinding(toolbarBinding);
    }
    ((LinearLayout) results[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1;
    }
    toolbarBinding.invalidateAll();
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
