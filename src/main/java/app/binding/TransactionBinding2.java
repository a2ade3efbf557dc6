/*
 * Binds the transaction row layout. mapBindings fills eight slots: the LinearLayout root in slot 0
 * and the seven ids of sViewsWithIds in slots 1 to 7. The constructor passes seven of them to
 * TransactionBindingBase, leaving out slot 1. There are no variables, so a rebind only resets
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.feo.bribemex.prd.R;


public final class TransactionBinding2 extends TransactionBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llVertical, 1);
    sViewsWithIds.put(R.id.tvTransacted, 2);
    sViewsWithIds.put(R.id.tvType, 3);
    sViewsWithIds.put(R.id.tvOutlet, 4);
    sViewsWithIds.put(R.id.tvSpending, 5);
    sViewsWithIds.put(R.id.tvOutletName, 6);
    sViewsWithIds.put(R.id.ivArrow, 7);
  }

  public TransactionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private TransactionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // verticalLayout receives slot 0, the root, not slot 1 where the llVertical id is mapped; the
    // other arguments follow the base constructor's order.
    super(bindingComponent, root
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // verticalLayout is the root here, so this clears the root's tag before setRootTag attaches
    // this binding to it.
    this.verticalLayout.setTag(null);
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
