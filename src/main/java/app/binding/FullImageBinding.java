package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.feo.bribemex.prd.R;
import com.bribemex.utils.TouchImageView;

import databinding.BindingTags;

public final class FullImageBinding extends ImageViewerBindingBase {

  public static final ViewDataBinding.c_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final ToolbarBinding toolbarBinding;

  static {
    // Four slots: root LinearLayout at 0, toolbar at 1, llMainLayout at 2, ivFullImage at 3. This
    // count must equal the one passed in the constructor.
    sIncludes = new ViewDataBinding.c_2(4);
    sIncludes.a(0, new int[] { 1 }, new int[] { R.layout.custom_toolbar }, new String[] { "custom_toolbar" });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llMainLayout, 2);
    sViewsWithIds.put(R.id.ivFullImage, 3);
  }

  public FullImageBinding(b_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped from the layout so they can be handed to the base binding.
  private FullImageBinding(b_2 bindingComponent, View root, Object[] results) {
    super(bindingComponent, root, (TouchImageView) results[3]);
    FrameLayout llMainLayout = (FrameLayout) results[2];
    this.toolbarBinding = (ToolbarBinding) results[1];
    // p(), s() and u() call toolbarBinding without a null check, and u() runs at the end of this
    // constructor, so slot 1 must be filled.
    if (this.toolbarBinding != null) {
      this.toolbarBinding.E = this;
    }
    ((LinearLayout) results[0]).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    u();
  }

  @Override
  public final void p() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    toolbarBinding.q();
  }

  @Override
  public final boolean s() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the toolbar has any. The toolbar is asked
    // only after this binding's lock is released.
    if (toolbarBinding.s()) {
        return true;
    }
    return false;
  }

  @Override
  public final void u() {
    synchronized (this) {
      mDirtyFlags = 0x1;
    }
    toolbarBinding.u();
    x();
  }
}
