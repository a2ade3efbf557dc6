/*
 * Binds the sign-up terms layout as a SelectableItemBinding. mapBindings gathers an eight-slot
 * array with the RelativeLayout root in slot 0 and the seven ids of sViewsWithIds in slots 1 to 7.
 * The constructor hands six of those views to the base class, skipping the title at slot 2, then
 * clears the root's tag and triggers a first rebind. As nothing is bound, executeBindings only
 * clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;


public final class SignupTermsBinding extends SelectableItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPrevious, 1);
    sViewsWithIds.put(R.id.tvSignupTitle, 2);
    sViewsWithIds.put(R.id.tvLabel, 3);
    sViewsWithIds.put(R.id.chkTerms, 4);
    sViewsWithIds.put(R.id.tvTnC, 5);
    sViewsWithIds.put(R.id.btnNext, 6);
    sViewsWithIds.put(R.id.llBtnDisable, 7);
  }

  public SignupTermsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SignupTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slots 6, 4, 1, 7, 3 and 5 in the base constructor's parameter order, so changing a
    // slot number in sViewsWithIds means updating this list too.
    super(bindingComponent, root
        , (LinearLayout) bindings[6]
        , (CheckBox) bindings[4]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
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
    // Sets one dirty bit and asks for a rebind; hasPendingBindings reports true until
    // executeBindings runs.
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
