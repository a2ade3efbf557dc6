/*
 * Abstract data-binding base for the order detail screen. It holds the nineteen final view
 * references the subclass takes from its bindings array, plus one non-final label field assigned
 * after construction. The constructor stores each argument and reserves no observable field slots.
 * The static inflate creates an instance from activity_payment_landing through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class OrderDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final Button btnSave; // btnSave
    @NonNull
    public final TextView tvContactusText; // contactusText
    @NonNull
    public final TextView tvItems; // items
    @NonNull
    public final TextView tvItemsText; // itemsText
    @NonNull
    public final ImageView ivBack; // ivBack
    @NonNull
    public final LinearLayout llBtn; // llBtn
    /**
     * Typed NestedScrollView, which is what the subclass casts slot 6 to.
     */
    @NonNull
    public final NestedScrollView llMain; // llMain
    @NonNull
    public final TextView tvPaymentText; // paymentText
    /**
     * Filled from slot 5 by the subclass.
     */
    @NonNull
    public final ShimmerFrameLayout sflShimmer; // sflShimmer
    @NonNull
    public final TextView tvAmount; // tvAmount
    @NonNull
    public final TextView tvCopyValue; // tvCopyValue
    @NonNull
    public final TextView tvLastModified; // tvLastModified
    @NonNull
    public final TextView tvLblAmount; // tvLblAmount
    @NonNull
    public final TextView tvLblLastModified; // tvLblLastModified
    @NonNull
    public final TextView tvLblOrdered; // tvLblOrdered
    @NonNull
    public final TextView tvLblPayment; // tvLblPayment
    @NonNull
    public final TextView tvOrder; // tvOrder
    @NonNull
    public final TextView tvOrderedDate; // tvOrderedDate
    @NonNull
    public final TextView tvValueTitle; // tvValueTitle

    public OrderDetailBindingBase(Object bindingComponent, View root,
        Button btnSave, TextView tvContactusText, TextView tvItems, TextView tvItemsText, ImageView ivBack, LinearLayout llBtn, NestedScrollView llMain, TextView tvPaymentText, ShimmerFrameLayout sflShimmer, TextView tvAmount, TextView tvCopyValue, TextView tvLastModified, TextView tvLblAmount, TextView tvLblLastModified, TextView tvLblOrdered, TextView tvLblPayment, TextView tvOrder, TextView tvOrderedDate, TextView tvValueTitle) {
        super(bindingComponent, root, 0 /* localFieldCount */);
        this.btnSave = btnSave;
        this.tvContactusText = tvContactusText;
        this.tvItems = tvItems;
        this.tvItemsText = tvItemsText;
        this.ivBack = ivBack;
        this.llBtn = llBtn;
        this.llMain = llMain;
        this.tvPaymentText = tvPaymentText;
        this.sflShimmer = sflShimmer;
        this.tvAmount = tvAmount;
        this.tvCopyValue = tvCopyValue;
        this.tvLastModified = tvLastModified;
        this.tvLblAmount = tvLblAmount;
        this.tvLblLastModified = tvLblLastModified;
        this.tvLblOrdered = tvLblOrdered;
        this.tvLblPayment = tvLblPayment;
        this.tvOrder = tvOrder;
        this.tvOrderedDate = tvOrderedDate;
        this.tvValueTitle = tvValueTitle;
    }

  /**
   * The generic return type lets this compile for any generated binding. It throws
   * ClassCastException at runtime if the class generated for activity_payment_landing does not
   * extend this one. No parent is given, so the root is not attached.
   */
  public static OrderDetailBindingBase inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_payment_landing, null, false);
  }

  // tvLblOrder, the label of the order number (PaymentLandingActivity); set by the subclass from its slot.
  public TextView tvLblOrder;
}
