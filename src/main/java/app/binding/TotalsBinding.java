/*
 * Abstract data-binding base for a transaction row of money totals: subtotal, tax, shipping,
 * discount, total and grand total, each a TextView. It only stores the views passed in and
 * reserves no observable field slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TotalsBinding extends ViewDataBinding {

    // The layout the sales transaction adapter inflates for this binding.
    public static final int LAYOUT_ID = com.feo.bribemex.prd.R.layout.row_transaction_detail_item;

    @NonNull
    public final TextView tvSubtotal;
    @NonNull
    public final TextView tvTax;
    @NonNull
    public final TextView tvShipping;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvGrandTotal;

    /**
     * Views are stored in the order subtotal, tax, shipping, discount, total, grand total. All six
     * share one type, so passing them in another order shows values in the wrong places without
     * any error.
     */
    public TotalsBinding(Object bindingComponent, View root, TextView tvSubtotal,
        TextView tvTax, TextView tvShipping, TextView tvDiscount, TextView tvTotal,
        TextView tvGrandTotal) {
        super(bindingComponent, root, 0 /* localFieldCount */);
        this.tvSubtotal = tvSubtotal;
        this.tvTax = tvTax;
        this.tvShipping = tvShipping;
        this.tvDiscount = tvDiscount;
        this.tvTotal = tvTotal;
        this.tvGrandTotal = tvGrandTotal;
    }
}
