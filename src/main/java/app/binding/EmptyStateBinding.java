package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import databinding.BindingTags;

public final class EmptyStateBinding extends EmptyStateBindingBase {

  /**
   * Every bit is set until the constructor's final u() call replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public EmptyStateBinding(b_2 bindingComponent, View root) {
    // One slot, the root at 0. No includes and no id map are passed, so results[0] is the only
    // entry used.
    this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 1, null, null));
  }

  // Receives the views mapped from the layout before the base binding is set up.
  private EmptyStateBinding(b_2 bindingComponent, View root, Object[] results) {
    super(root, bindingComponent);
    ((LinearLayout) results[0]).setTag(null);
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
