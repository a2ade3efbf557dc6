/*
 * One binding class serves two different layouts, told apart by variant. The constructor taking a
 * LinearLayout root sets variant 1, and the one taking login widgets and a ToolbarBinding sets
 * variant 0. Both fill the same fields, which are typed broadly enough (View, ViewGroup, Object)
 * to hold either layout's views. Both constructors then copy several views into alias fields, and
 * getRoot picks the root by variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.CustomLoginPasswordEditTextNew;
import com.bribemex.ui.common.demo.SmartRefreshLayout;

public final class LoginFormBinding implements ViewBinding {
  // Which of the two layouts this binding holds; picks the root view.
  public final int variant;

  public final LinearLayout signinLayout;

  /**
   * A field's runtime type depends on variant. newslatterCheckbox is a CheckBox in variant 0 but
   * the ShimmerFrameLayout in variant 1, so casting it to CheckBox there throws
   * ClassCastException. Callers must check variant before casting any of these fields.
   */
  public final View btLogina;

  public final ViewGroup edtPassword;

  public final ViewGroup edtUser;

  public final RelativeLayout rootView;

  public final ViewGroup edtUsername;

  public final View newslatterCheckbox;

  public final View rbForgotFirst;

  public final TextView rbForgotSecond;

  public final TextView remeberpassCheckbox;

  /**
   * Holds a ToolbarBinding in variant 0 and a TextView in variant 1.
   */
  public final Object toolbarLogin;

  public LoginFormBinding(LinearLayout root, ImageView image, LinearLayout firstLayout,
      LinearLayout secondLayout, RelativeLayout relativeLayout, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, SmartRefreshLayout refreshLayout, TextView firstText,
      TextView secondText, TextView thirdText) {
    // Every final field has to be assigned in each constructor. Here rootView takes the inner
    // RelativeLayout, while signinLayout takes the root LinearLayout.
    variant = 1;
    this.signinLayout = root;
    this.btLogina = image;
    this.edtPassword = firstLayout;
    this.edtUser = secondLayout;
    this.rootView = relativeLayout;
    this.edtUsername = recyclerView;
    this.newslatterCheckbox = shimmerLayout;
    this.rbForgotFirst = refreshLayout;
    this.rbForgotSecond = firstText;
    this.remeberpassCheckbox = secondText;
    this.toolbarLogin = thirdText;
    this.ivLogo = image;
    this.llFirst = firstLayout;
    this.llSecond = secondLayout;
    this.rlRoot = relativeLayout;
    this.rvList = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.tvThird = thirdText;
  }

  @Override
  public final View getRoot() {
    // Variant 0's root is the RelativeLayout in rootView. Any other value returns signinLayout,
    // which in variant 1 is the LinearLayout root.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return signinLayout;
    }
  }

  public LoginFormBinding(RelativeLayout rootView, Button btLogina,
      CustomLoginEditTextNew edtPassword, CustomLoginEditTextNew edtUser,
      CustomLoginPasswordEditTextNew edtUsername, CheckBox newslatterCheckbox,
      CheckBox rbForgotFirst, CheckBox rbForgotSecond,
      CheckBox remeberpassCheckbox, LinearLayout signinLayout,
      ToolbarBinding toolbarLogin) {
    variant = 0;
    this.rootView = rootView;
    this.btLogina = btLogina;
    this.edtPassword = edtPassword;
    this.edtUser = edtUser;
    this.edtUsername = edtUsername;
    this.newslatterCheckbox = newslatterCheckbox;
    this.rbForgotFirst = rbForgotFirst;
    this.rbForgotSecond = rbForgotSecond;
    this.remeberpassCheckbox = remeberpassCheckbox;
    this.signinLayout = signinLayout;
    this.toolbarLogin = toolbarLogin;
    // The aliases point at the same objects as the fields above them; for example, rvList is the
    // password input held in edtUsername.
    this.ivLogo = btLogina;
    this.llFirst = edtPassword;
    this.llSecond = edtUser;
    this.rlRoot = rootView;
    this.rvList = edtUsername;
    // Variant 0 has no shimmer, refresh layout or filter text.
    this.shimmerLayout = null;
    this.refreshLayout = null;
    this.tvThird = null;
  }

  // The same slots under the names that their screens read: ChangePasswordActivity (variant 0:
  // llSecond current, rvList new, llFirst confirm password, ivLogo save button), MallListActivity
  // and its dispatchers (variant 1).
  public final View ivLogo;

  public final ViewGroup llFirst;

  public final ViewGroup llSecond;

  public final RelativeLayout rlRoot;

  public final ViewGroup rvList;

  public final ShimmerFrameLayout shimmerLayout;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvThird;
}
