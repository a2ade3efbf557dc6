/*
 * Binds the tutorial screen. mapBindings builds a seven-slot array with the RelativeLayout root at
 * slot 0 and the six ids of sViewsWithIds at slots 1 to 6. The constructor passes the button,
 * close image, dots layout and pager to TutorialBindingBase, leaving slots 2 and 5 unused. It then
 * clears the root's tag and requests a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.feo.bribemex.prd.R;


public final class TutorialBinding extends TutorialBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llDots, 1);
    sViewsWithIds.put(R.id.ivDots, 2);
    sViewsWithIds.put(R.id.vpTutorial, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
    sViewsWithIds.put(R.id.llBtn, 5);
    sViewsWithIds.put(R.id.btnGetStarted, 6);
  }

  public TutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 must be one more than the highest slot in sViewsWithIds, or the array would have no
    // room for slot 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order (slots 6, 4, 1, 3), not slot order.
    super(bindingComponent, root
        , (Button) bindings[6]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[1]
        , (ViewPager) bindings[3]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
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
