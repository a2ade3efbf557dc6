/*
 * Declares the fields of a data-bound form screen: two CustomLoginEditTextNew inputs, four text
 * views, a submit button, root and footer layouts and the included toolbar's binding. A concrete
 * subclass passes every view to the constructor once, and the fields stay final afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;

public abstract class FormLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final LinearLayout llRoot;
  public final Button btnSubmit;
  public final CustomLoginEditTextNew edtFirst;
  public final CustomLoginEditTextNew edtSecond;
  public final LinearLayout llFooter;
  public final ToolbarBinding toolbar;
  public final TextView tvFirst;
  public final TextView tvSecond;
  public final TextView tvThird;
  public final TextView tvFourth;

  static {
    DEFAULT_VALUE = 0;
  }

  public FormLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout llRoot, Button btnSubmit, CustomLoginEditTextNew edtFirst,
      CustomLoginEditTextNew edtSecond, LinearLayout llFooter, ToolbarBinding toolbar,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
    // The third argument is the local observable field count. This binding reserves one slot,
    // while the other abstract bindings in this package pass zero.
    super(_bindingComponent, _root, 1);
    this.llRoot = llRoot;
    this.btnSubmit = btnSubmit;
    this.edtFirst = edtFirst;
    this.edtSecond = edtSecond;
    this.llFooter = llFooter;
    this.toolbar = toolbar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }
}
