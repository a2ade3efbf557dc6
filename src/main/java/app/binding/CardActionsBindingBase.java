/*
 * Holds the views of a quantity stepper card: the decrease and increase buttons, the quantity and
 * regular texts, and the main layout. It stores them as the constructor receives them and has no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardActionsBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageButton btnDec;

  public final ImageButton btnInc;

  public final LinearLayout llMainLayout;

  public final TextView tvQuantity;

  public final TextView tvRegular;

  static {
    DEFAULT_VALUE = 0;
  }

  public CardActionsBindingBase(Object _bindingComponent, View _root, TextView tvQuantity,
      TextView tvRegular, ImageButton btnDec, ImageButton btnInc, LinearLayout llMainLayout) {
    super(_bindingComponent, _root, 0);
    this.btnDec = btnDec;
    this.btnInc = btnInc;
    this.llMainLayout = llMainLayout;
    this.tvQuantity = tvQuantity;
    this.tvRegular = tvRegular;
  }

  public static CardActionsBindingBase inflate(android.view.LayoutInflater inflater) {
    // Inflates activity_image_crop with no parent and without attaching. The result is cast to
    // this type, so the layout's binding class must extend it or the call throws
    // ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_image_crop, null, false);
  }
}
