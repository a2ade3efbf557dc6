/*
 * Binds the login layout. mapBindings finds the root, a container holding the custom_toolbar
 * include, the toolbar binding itself and ten mapped views, and ten of these go to
 * FormLayoutBinding by position. The toolbar binding is registered as contained, so invalidateAll,
 * executeBindings and hasPendingBindings all reach into it as well. There are no variables or
 * observable fields, so binding work is limited to the dirty flag and the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.common.CustomLoginEditTextNew;


public final class LoginBinding extends FormLayoutBinding {

    public static final IncludedLayouts INCLUDE_BINDINGS;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1;

    static {
        INCLUDE_BINDINGS = new IncludedLayouts(13);
        String[] strArr = {"custom_toolbar"};
        // The view at index 1 holds the include. mapBindings inflates it as a binding and places
        // it at index 2.
        INCLUDE_BINDINGS.setIncludes(1, strArr, new int[]{2}, new int[]{R.layout.custom_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.layout_scroll, 3);
        VIEW_ID_MAP.put(R.id.cetMobileNo, 4);
        VIEW_ID_MAP.put(R.id.cetPassword, 5);
        VIEW_ID_MAP.put(R.id.tvSignup, 6);
        VIEW_ID_MAP.put(R.id.tvNeedHelp, 7);
        VIEW_ID_MAP.put(R.id.btnLogin, 8);
        VIEW_ID_MAP.put(R.id.tvSocialMessage, 9);
        VIEW_ID_MAP.put(R.id.btnFbLogin, 10);
        VIEW_ID_MAP.put(R.id.tvFacebookLogin, 11);
        VIEW_ID_MAP.put(R.id.tvSkip, 12);
    }


    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0, the include container at 1, the toolbar at 2, and ids 3 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDE_BINDINGS, VIEW_ID_MAP));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[10], (Button) bindings[8],
                (CustomLoginEditTextNew) bindings[4], (CustomLoginEditTextNew) bindings[5],
                (LinearLayout) bindings[1], (ToolbarBinding) bindings[2], (TextView) bindings[11],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[12]);
        // The scroll view at 3 and the text view at 9 are cast here but not handed to the parent,
        // so these casts only check their types.
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[3];
        TextView textView5 = (TextView) bindings[9];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        // llFooter is a parent field set by the super call, so this line must come after that
        // call.
        this.llFooter.setTag(null);
        ViewDataBinding viewDataBinding = this.toolbar;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);

        }
        setRootTag(root);
        this.invalidateAll();

    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);

    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending, since hasPendingBindings checks only
            // for nonzero.
            this.dirtyFlags = 2L;

        }
        this.toolbar.invalidateAll();
        this.requestRebind();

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
