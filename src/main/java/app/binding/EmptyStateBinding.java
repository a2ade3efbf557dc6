/*
 * Binds a layout with no ids or includes, so mapBindings gets a single slot, the root itself, and
 * EmptyStateBindingBase stores nothing else. With no variables or observed fields, setVariable and
 * onFieldChange return false, and a rebind only clears the dirty flag that invalidateAll set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class EmptyStateBinding extends EmptyStateBindingBase {

  /**
   * -1 marks bindings as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  // Receives the views mapped from the layout before the base binding is set up.
  private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] results) {
    // The base takes root before the component, the reverse of this constructor's order.
    super(root, bindingComponent);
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
