package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;

/**
 * Holds either of two layouts. The field names fit variant 0, and the variant 1 constructor stores
 * differently typed views in them, so check variant before casting a field.
 */
public final class LoginLayoutBinding implements ViewBinding {
  // Which of the two layouts this binding holds; picks the root view.
  public final int variant;

  public final LinearLayout llSub;

  public final ViewGroup rootView;

  public final View btnSubmit;

  public final ViewGroup edtUsername;

  public final Object toolbar;

  // Variant 0's edtUsername and btnSubmit under the names the change-email screen reads; null in
  // variant 1.
  public final CustomLoginEditTextNew viewGroupFourth;

  public final Button viewThird;

  // edtUsername, btnSubmit and llSub under the names the change-email callback reads.
  public final ViewGroup checkPassword;

  public final View submitButton;

  public final LinearLayout errorLabel;

  // Variant 1's root and text under the names the payment method adapter reads; null in variant 0.
  public final LinearLayout layoutFirst;

  public final TextView tagHolder;

  public LoginLayoutBinding(LinearLayout root, LinearLayout layout, ImageView image,
      LinearLayout innerLayout, TextView text) {
    variant = 1;
    this.viewGroupFourth = null;
    this.viewThird = null;
    this.llSub = root;
    this.rootView = layout;
    this.btnSubmit = image;
    this.edtUsername = innerLayout;
    this.toolbar = text;
    this.checkPassword = innerLayout;
    this.submitButton = image;
    this.errorLabel = root;
    this.layoutFirst = root;
    this.tagHolder = text;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        // Only variant 0 keeps a RelativeLayout in this field.
        return (RelativeLayout) rootView;
      default:
        return llSub;
    }
  }

  public LoginLayoutBinding(RelativeLayout rootView, Button btnSubmit,
      CustomLoginEditTextNew edtUsername, LinearLayout llSub, ToolbarBinding toolbar) {
    variant = 0;
    this.viewGroupFourth = edtUsername;
    this.viewThird = btnSubmit;
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtUsername = edtUsername;
    this.llSub = llSub;
    this.toolbar = toolbar;
    this.checkPassword = edtUsername;
    this.submitButton = btnSubmit;
    this.errorLabel = llSub;
    this.layoutFirst = null;
    this.tagHolder = null;
  }
}
