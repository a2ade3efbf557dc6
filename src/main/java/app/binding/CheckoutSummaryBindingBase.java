/*
 * Holds the views of a checkout summary: the address, pick-up, subtotal and total rows with their
 * labels, two layouts and two spacer views. It exposes each view again under a second name. The
 * constructor fills both sets from the same arguments, so a name and its alias always point at one
 * view object and there is no separate state to keep in step.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutSummaryBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final View bottomSpacing;

  public final View dividerBelowPickUp;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutTop;

  /**
   * Also reachable as labelOne; tv1 is valueOne and tv2 is labelTwo.
   */
  public final TextView tv;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvAddressLabel;

  public final TextView tvAddressValue;

  public final TextView tvPickUpLabel;

  public final TextView tvPickUpValue;

  public final TextView tvSubTotal;

  public final TextView tvSubTotalValue;

  public final TextView tvTotal;

  public final TextView tvTotalValue;

  // The views above under the names the carpark transaction detail screen reads.
  public final TextView valueOne;
  public final TextView valueTwo;
  public final TextView valueThree;
  public final TextView valueFour;
  public final TextView valueFive;
  public final TextView labelOne;
  public final TextView labelTwo;
  public final TextView labelThree;
  public final TextView labelFour;
  public final TextView labelFive;
  public final TextView labelSix;
  public final LinearLayout totalsLayout;
  public final View bottomDivider;
  public final LinearLayout itemsLayout;
  public final View topDivider;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Several aliases cross over: valueTwo is tvAddressLabel, labelThree is tvAddressValue,
   * valueFive is tvTotal and labelSix is tvTotalValue. Text set through valueFive therefore lands
   * in tvTotal.
   */
  public CheckoutSummaryBindingBase(Object _bindingComponent, View _root, View bottomSpacing,
      View dividerBelowPickUp, LinearLayout layoutBottom, LinearLayout layoutTop, TextView tv,
      TextView tv1, TextView tv2, TextView tvAddressLabel, TextView tvAddressValue,
      TextView tvPickUpLabel, TextView tvPickUpValue, TextView tvSubTotal, TextView tvSubTotalValue,
      TextView tvTotal, TextView tvTotalValue) {
    super(_bindingComponent, _root, 0);
    this.bottomSpacing = bottomSpacing;
    this.dividerBelowPickUp = dividerBelowPickUp;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressValue = tvAddressValue;
    this.tvPickUpLabel = tvPickUpLabel;
    this.tvPickUpValue = tvPickUpValue;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalValue = tvSubTotalValue;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
    this.valueOne = tv1;
    this.valueTwo = tvAddressLabel;
    this.valueThree = tvPickUpLabel;
    this.valueFour = tvPickUpValue;
    this.valueFive = tvTotal;
    this.labelOne = tv;
    this.labelTwo = tv2;
    this.labelThree = tvAddressValue;
    this.labelFour = tvSubTotalValue;
    this.labelFive = tvSubTotal;
    this.labelSix = tvTotalValue;
    // The layout and divider aliases also swap sides by name: totalsLayout is layoutTop,
    // itemsLayout is layoutBottom and topDivider is bottomSpacing.
    this.totalsLayout = layoutTop;
    this.bottomDivider = dividerBelowPickUp;
    this.itemsLayout = layoutBottom;
    this.topDivider = bottomSpacing;
  }
}
