/*
 * Holds the voucher list screen's views: pager buttons, a loader, an empty view, deal and voucher
 * tabs, the voucher list, two scroll views, a shimmer, a refresh layout and the included loading
 * binding. It exposes most of them a second time. The constructor fills every field from its
 * arguments, so each alias is the same object as its source and nothing needs to be kept in step.
 * VoucherListBinding2 maps the views from the layout and passes them in this parameter order.
 */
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

public abstract class VoucherListBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout btnNext;

  public final ImageView ivPrevious;

  public final LinearLayout llBtn;

  public final LinearLayout llBtnDisable;

  public final RelativeLayout llLoader;

  public final LinearLayout llNoData;

  /**
   * The binding of an included layout rather than a view; VoucherListBinding2 registers it as
   * contained.
   */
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

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The four LinearLayouts, the two radio buttons and the two texts are told apart only by
   * position, so swapping any of them compiles and binds the wrong view.
   */
  public VoucherListBindingBase(Object _bindingComponent, View _root, LinearLayout btnNext,
      ImageView ivPrevious, LinearLayout llBtn, LinearLayout llBtnDisable, RelativeLayout llLoader,
      LinearLayout llNoData, CardLoadingBinding loading, RadioButton rbActiveDeals,
      RadioButton rbVouchers, RadioGroup rgGtCampaign, RecyclerView rvVouchers,
      NestedScrollView scroll, HorizontalScrollView scrollView, ShimmerFrameLayout shimmer,
      SmartRefreshLayout srlAccount, TextView tvBtnText, TextView tvDisableText) {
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
    // Aliases follow role, not name: bannerView is the ImageView ivPrevious, listContainer is
    // btnNext and titleView is tvBtnText, so hiding listContainer hides the next button.
    this.shimmerView = shimmer;
    this.recyclerView = rvVouchers;
    this.bannerView = ivPrevious;
    this.listContainer = btnNext;
    this.footerLayout = llBtnDisable;
    this.titleView = tvBtnText;
    this.subtitleView = tvDisableText;
    this.refreshLayout = srlAccount;
    this.firstRadio = rbActiveDeals;
    this.secondRadio = rbVouchers;
    // scroll is aliased twice, as scrollContainer and contentLayout, so those two names are one
    // view.
    this.scrollContainer = scroll;
    // progressBinding is the same included binding as loading, so invalidating it through either
    // name reaches one object.
    this.progressBinding = loading;
    this.loaderLayout = llLoader;
    this.emptyLayout = llNoData;
    this.contentLayout = scroll;
    this.horizontalScroller = scrollView;
  }

  // The same views under the names UseVouchersActivity reads: the back arrow (bannerView), the
  // next button shown while vouchers are picked (listContainer, its count in titleView) and the
  // disabled one shown while none are (footerLayout, subtitleView), the active-deals (firstRadio)
  // and vouchers (secondRadio) tabs, and the paging scroll container.
  public final ShimmerFrameLayout shimmerView;

  public final RecyclerView recyclerView;

  public final ImageView bannerView;

  public final LinearLayout listContainer;

  public final LinearLayout footerLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final SmartRefreshLayout refreshLayout;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final NestedScrollView scrollContainer;

  public final CardLoadingBinding progressBinding;

  // The loader, the no-vouchers view, the scrolling list and the tab strip under the names the
  // tab listener (app.vouchers.VoucherTabListener) reads.
  public final RelativeLayout loaderLayout;

  public final LinearLayout emptyLayout;

  public final NestedScrollView contentLayout;

  public final HorizontalScrollView horizontalScroller;
}
