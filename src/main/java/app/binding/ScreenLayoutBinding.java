/*
 * Declares the views of the send and receive vouchers screen for data binding. These are three
 * buttons, an input, a frame, an image, three linear layouts, two radio buttons, a radio group, a
 * refresh layout, a list, a scroll view, a shimmer layout and five text views. A generated
 * subclass passes them in once, and the constructor stores each one and copies six into alias
 * fields that point at the same view objects. inflate builds the layout unattached.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.demo.SmartRefreshLayout;

public abstract class ScreenLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final Button btnFirst;
  public final Button btnSecond;
  public final Button btnThird;
  public final CustomLoginEditTextNew edtInput;
  public final FrameLayout flFrame;
  public final ImageView ivImage;
  public final LinearLayout llFirst;
  public final LinearLayout llSecond;
  public final LinearLayout llThird;
  public final RadioButton rbFirst;
  public final RadioButton rbSecond;
  public final SmartRefreshLayout refreshLayout;
  public final RadioGroup rgGroup;
  public final RelativeLayout rlRoot;
  public final RecyclerView rvList;
  public final NestedScrollView scrollView;
  public final ShimmerFrameLayout shimmerLayout;
  public final TextView tvFirst;
  public final TextView tvSecond;
  public final TextView tvThird;
  public final TextView tvFourth;
  public final TextView tvFifth;

  // btnFirst under the id it is inflated from (R.id.btnNext), the name the screen reads.
  public final Button btnNext;
  // The views the send/receive callbacks read: the received tab, the empty state, the list, its
  // section and the send button.
  public final RadioButton receivedTab;
  public final LinearLayout emptyLayout;
  public final RecyclerView vouchersRecycler;
  public final LinearLayout selectAllLayout;
  public final Button btnSend;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The 22 views are positional, so a caller who swaps two views of the same type still compiles
   * but binds the wrong views.
   */
  public ScreenLayoutBinding(Object _bindingComponent, View _root,
      Button btnFirst, Button btnSecond, Button btnThird, CustomLoginEditTextNew edtInput,
      FrameLayout flFrame, ImageView ivImage, LinearLayout llFirst, LinearLayout llSecond,
      LinearLayout llThird, RadioButton rbFirst, RadioButton rbSecond, SmartRefreshLayout refreshLayout,
      RadioGroup rgGroup, RelativeLayout rlRoot, RecyclerView rvList, NestedScrollView scrollView,
      ShimmerFrameLayout shimmerLayout, TextView tvFirst, TextView tvSecond, TextView tvThird,
      TextView tvFourth, TextView tvFifth) {
    // Zero local observable fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.btnFirst = btnFirst;
    // Aliases are assigned next to their sources, and btnNext and btnFirst are one Button.
    // Likewise, hiding emptyLayout also hides llFirst, and setting an adapter on vouchersRecycler
    // sets it on rvList.
    this.btnNext = btnFirst;
    this.receivedTab = rbFirst;
    this.emptyLayout = llFirst;
    this.vouchersRecycler = rvList;
    this.selectAllLayout = llThird;
    this.btnSend = btnSecond;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.edtInput = edtInput;
    this.flFrame = flFrame;
    this.ivImage = ivImage;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rbFirst = rbFirst;
    this.rbSecond = rbSecond;
    this.refreshLayout = refreshLayout;
    this.rgGroup = rgGroup;
    this.rlRoot = rlRoot;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
  }

  public static ScreenLayoutBinding inflate(android.view.LayoutInflater inflater) {
    // DataBindingUtil.inflate's generic result is cast to this type, so
    // activity_send_receive_vouchers must produce a subclass of it or the call throws
    // ClassCastException. With no parent, the root is returned unattached.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_send_receive_vouchers, null, false);
  }
}
