package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.bribemex.ui.common.demo.SmartRefreshLayout;

/**
 * Exposes the voucher list views plus the included loading layout, which is held as a binding
 * rather than a view.
 */
public abstract class VoucherListBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout btnNext;

  public final ImageView ivPrevious;

  public final LinearLayout llBtn;

  public final LinearLayout llBtnDisable;

  public final RelativeLayout llLoader;

  public final LinearLayout llNoData;

  public final CardLoadingBinding loading;

  public final RadioButton rbActiveDeals;

  public final RadioButton rbVouchers;

  public final RadioGroup rgGtCampaign;

  public final RecyclerView rvVouchers;

  public final NestedScrollView scroll;

  public final HorizontalScrollView scrollView;

  public final ShimmerFrameLayout shimmer;

  public final SmartRefreshLayout srlAccount;

  public final TextView tvBtnText;

  public final TextView tvDisableText;

  // The views above under the names the use-vouchers screen and its tab listener and callbacks
  // read: firstRadio is the active deals tab and secondRadio the vouchers tab; listContainer is
  // the Next button shown with a selection (titleView its text), footerLayout the disabled one
  // shown without (subtitleView its text).
  public final ImageView bannerView;

  public final LinearLayout listContainer;

  public final LinearLayout footerLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final RelativeLayout loaderLayout;

  public final LinearLayout emptyLayout;

  public final SmartRefreshLayout contentLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollContainer;

  public final HorizontalScrollView horizontalScroller;

  public final ShimmerFrameLayout shimmerView;

  public final CardLoadingBinding progressBinding;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views are passed by position, and several share a type: four LinearLayouts, two RadioButtons
   * and two TextViews. A swapped argument compiles and binds the wrong view, so call sites must
   * keep this order.
   */
  public VoucherListBindingBase(Object _bindingComponent, View _root, LinearLayout btnNext,
      ImageView ivPrevious, LinearLayout llBtn, LinearLayout llBtnDisable, RelativeLayout llLoader,
      LinearLayout llNoData, CardLoadingBinding loading, RadioButton rbActiveDeals,
      RadioButton rbVouchers, RadioGroup rgGtCampaign, RecyclerView rvVouchers,
      NestedScrollView scroll, HorizontalScrollView scrollView, ShimmerFrameLayout shimmer,
      SmartRefreshLayout srlAccount, TextView tvBtnText, TextView tvDisableText) {
    // Passes 1, as does the other base here that holds an included binding; bases without one pass
    // 0.
    super(_bindingComponent, _root, 1);
    this.btnNext = btnNext;
    this.ivPrevious = ivPrevious;
    this.llBtn = llBtn;
    this.llBtnDisable = llBtnDisable;
    this.llLoader = llLoader;
    this.llNoData = llNoData;
    this.loading = loading;
    this.rbActiveDeals = rbActiveDeals;
    this.rbVouchers = rbVouchers;
    this.rgGtCampaign = rgGtCampaign;
    this.rvVouchers = rvVouchers;
    this.scroll = scroll;
    this.scrollView = scrollView;
    this.shimmer = shimmer;
    this.srlAccount = srlAccount;
    this.tvBtnText = tvBtnText;
    this.tvDisableText = tvDisableText;
    this.bannerView = ivPrevious;
    this.listContainer = btnNext;
    this.footerLayout = llBtnDisable;
    this.titleView = tvBtnText;
    this.subtitleView = tvDisableText;
    this.firstRadio = rbActiveDeals;
    this.secondRadio = rbVouchers;
    this.loaderLayout = llLoader;
    this.emptyLayout = llNoData;
    this.contentLayout = srlAccount;
    this.refreshLayout = srlAccount;
    this.recyclerView = rvVouchers;
    this.scrollContainer = scroll;
    this.horizontalScroller = scrollView;
    this.shimmerView = shimmer;
    this.progressBinding = loading;
  }
}
