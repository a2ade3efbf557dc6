/*
 * Base binding that holds nine views as public final fields, filled once by its constructor.
 * ToastMessageBinding is a subclass that supplies them from its own layout, so the field names
 * need not match the views' ids.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentFormBinding extends ViewDataBinding {
    public final Button btnNext;
    public final ImageView ivLogo;
    public final LinearLayout containerLayout;
    public final TextView tvLblDes;
    public final TextView tvLblItem;
    public final TextView tvLblQty;
    public final TextView tvLblTotalPrice;
    public final TextView tvPaymentMethod;
    public final TextView tvQuantity;

    /**
     * Arguments are stored in the order given, each in the field of the same name; the 0 passed up
     * means no observable fields are tracked.
     */
    public PaymentFormBinding(Object bindingComponent, View root, Button btnNext, ImageView ivLogo, LinearLayout containerLayout, TextView tvLblDes, TextView tvLblItem, TextView tvLblQty, TextView tvLblTotalPrice, TextView tvPaymentMethod, TextView tvQuantity) {
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.ivLogo = ivLogo;
        this.containerLayout = containerLayout;
        this.tvLblDes = tvLblDes;
        this.tvLblItem = tvLblItem;
        this.tvLblQty = tvLblQty;
        this.tvLblTotalPrice = tvLblTotalPrice;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvQuantity = tvQuantity;
    }
}
