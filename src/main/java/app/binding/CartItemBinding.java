/*
 * Binds the cart item layout. The constructor finds every view in one pass over the tree, passes
 * fourteen of them to ButtonLayoutBinding by position, and keeps the included toolbar binding in
 * its own field. The toolbar is registered as a contained binding, so invalidating, executing or
 * checking this binding also acts on the toolbar. There are no variables or observable fields, so
 * binding only clears the dirty flag and runs the toolbar's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.feo.bribemex.prd.R;


public final class CartItemBinding extends ButtonLayoutBinding {

    /**
     * Says that the view at index 0 holds a custom_toolbar include, which mapBindings inflates as
     * a binding and stores at index 1.
     */
    public static final IncludedLayouts INCLUDE_BINDINGS;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts nonzero, and the constructor's invalidateAll sets it again. executeBindings clears it
     * to 0.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDE_BINDINGS = new IncludedLayouts(16);
        String[] strArr = {"custom_toolbar"};
        INCLUDE_BINDINGS.setIncludes(0, strArr, new int[]{1}, new int[]{R.layout.custom_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.llMinus, 2);
        VIEW_ID_MAP.put(R.id.tvCount, 3);
        VIEW_ID_MAP.put(R.id.tvLblQty, 4);
        VIEW_ID_MAP.put(R.id.llPlus, 5);
        VIEW_ID_MAP.put(R.id.tvLblItem, 6);
        VIEW_ID_MAP.put(R.id.tvTitle, 7);
        VIEW_ID_MAP.put(R.id.tvLblUnitPrice, 8);
        VIEW_ID_MAP.put(R.id.tvUnitPrice, 9);
        VIEW_ID_MAP.put(R.id.tvLblTotalPrice, 10);
        VIEW_ID_MAP.put(R.id.tvTotalPrice, 11);
        VIEW_ID_MAP.put(R.id.llPaynow, 12);
        VIEW_ID_MAP.put(R.id.ivLogo, 13);
        VIEW_ID_MAP.put(R.id.tvPaymentMethod, 14);
        VIEW_ID_MAP.put(R.id.btnNext, 15);
    }

    public final ToolbarBinding toolbar;


    public CartItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 16 slots: 0 for the root, 1 for the toolbar include, and 2 to 15 from
        // VIEW_ID_MAP. For example, R.id.tvTitle maps to 7, bindings[7] is passed as textView7,
        // and the parent stores it in tvTitle. R.id.btnNext maps to 15 and ends up in btnPrimary.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDE_BINDINGS, VIEW_ID_MAP);

        Button button = (Button) bindings[15];
        ImageView imageView = (ImageView) bindings[13];
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        LinearLayout linearLayout2 = (LinearLayout) bindings[12];
        LinearLayout linearLayout3 = (LinearLayout) bindings[5];
        TextView textView = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[6];
        TextView textView3 = (TextView) bindings[4];
        TextView textView4 = (TextView) bindings[10];
        TextView textView5 = (TextView) bindings[8];
        TextView textView6 = (TextView) bindings[14];
        TextView textView7 = (TextView) bindings[7];
        TextView textView8 = (TextView) bindings[11];
        TextView textView9 = (TextView) bindings[9];


        super(bindingComponent, root, button, imageView, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
        this.toolbar = (ToolbarBinding) bindings[1];
        ToolbarBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);

        }
        LinearLayout linearLayout4 = (LinearLayout) bindings[0];
        linearLayout4.setTag(null);

        setRootTag(root);
        this.invalidateAll();

    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Lets the toolbar apply its pending bindings as part of this pass.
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
            this.dirtyFlags = 1L;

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
