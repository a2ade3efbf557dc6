/*
 * Holds the views of one screen layout in public final fields, which a subclass fills after
 * finding the views in the view tree. The constructor only stores its arguments and passes the
 * binding component and root view to the data binding base class. It reads no data and sets no
 * listeners. CartItemBinding is the one subclass shown, and it decides which view lands in each
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final Button btnPrimary;
    public final ImageView ivIcon;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final TextView tvTotalPrice;
    public final TextView tvPrice;
    public final TextView tvFirst;
    public final TextView tvTotal;
    public final TextView tvUnitPrice;
    public final TextView tvItem;
    public final TextView tvTitle;
    public final TextView tvPaymentMethod;
    public final TextView tvQuantity;
    public static final int INCLUDE_ID = 0;

    /**
     * Fields are set by position. The three LinearLayouts become llFirst to llThird and the nine
     * TextViews become tvFirst to tvUnitPrice, in argument order.
     */
    public ButtonLayoutBinding(Object callbackTypeObj, View botView, Button button, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // The 0 is the count of local observable fields, so the base class tracks no observable
        // data for this layout.
        super(callbackTypeObj, botView, 0);
        this.btnPrimary = button;
        this.ivIcon = imageView;
        this.llFirst = linearLayout;
        this.llSecond = linearLayout2;
        this.llThird = linearLayout3;
        this.tvFirst = textView;
        this.tvItem = textView2;
        this.tvQuantity = textView3;
        this.tvTotal = textView4;
        this.tvPrice = textView5;
        this.tvPaymentMethod = textView6;
        this.tvTitle = textView7;
        this.tvTotalPrice = textView8;
        this.tvUnitPrice = textView9;
    }
}
