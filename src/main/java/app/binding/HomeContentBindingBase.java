package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribemex.ui.common.demo.SmartRefreshLayout;

public abstract class HomeContentBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView rvFirstParentCategories;

  public final RecyclerView rvSecondParentCategories;

  public final NestedScrollView scrollView;

  public final SearchHeaderBinding searchToolbar;

  public final SmartRefreshLayout srlCatergories;

  public final ViewPager vpPosts;

  public final LinearLayout llHeader;

  public final RelativeLayout rlPostTabs;

  public final TextView tvCategoriesTitle;

  public final TextView tvSecondTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order. rvFirstParentCategories and rvSecondParentCategories
   * share a type, as do tvCategoriesTitle and tvSecondTitle, so swapping either pair compiles and
   * binds the wrong view.
   */
  public HomeContentBindingBase(Object _bindingComponent, View _root, LinearLayout llHeader,
      RelativeLayout rlPostTabs, RecyclerView rvFirstParentCategories,
      RecyclerView rvSecondParentCategories, NestedScrollView scrollView,
      SmartRefreshLayout srlCatergories, SearchHeaderBinding searchToolbar, TextView tvCategoriesTitle,
      TextView tvSecondTitle, ViewPager vpPosts) {
    // Passes 1, as VoucherListBindingBase does; both hold an included binding, here searchToolbar.
    super(1, _root, _bindingComponent);
    this.llHeader = llHeader;
    this.rlPostTabs = rlPostTabs;
    this.rvFirstParentCategories = rvFirstParentCategories;
    this.rvSecondParentCategories = rvSecondParentCategories;
    this.scrollView = scrollView;
    this.srlCatergories = srlCatergories;
    this.searchToolbar = searchToolbar;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.vpPosts = vpPosts;
  }
}
