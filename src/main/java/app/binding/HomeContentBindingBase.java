/*
 * Holds the home screen's views: a header layout, a tab layout, two RecyclerViews, a nested scroll
 * container, a refresh layout, a post pager, two titles and the binding of the included search
 * header. The constructor only stores what it receives. Both inflate methods inflate
 * fragment_home: one detached with no parent, the other into a given container.
 */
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

  public final RecyclerView secondList;

  public final NestedScrollView scrollContainer;

  /**
   * An included layout's binding, not a view; its own views are reached through its fields.
   */
  public final SearchHeaderBinding toolbarBinding;

  public final SmartRefreshLayout refreshLayout;

  public final ViewPager vpPosts;

  public final LinearLayout headerLayout;

  public final RelativeLayout tabLayout;

  public final TextView titleView;

  public final TextView tvSecondTitle;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter order differs from field order. rvFirstParentCategories and secondList
   * share a type, as do titleView and tvSecondTitle, so swapping either pair compiles and
   * binds the wrong view.
   */
  public HomeContentBindingBase(Object _bindingComponent, View _root, LinearLayout headerLayout,
      RelativeLayout tabLayout, RecyclerView rvFirstParentCategories,
      RecyclerView secondList, NestedScrollView scrollContainer,
      SmartRefreshLayout refreshLayout, SearchHeaderBinding toolbarBinding, TextView titleView,
      TextView tvSecondTitle, ViewPager vpPosts) {
    // Passes 1, as VoucherListBindingBase does; both hold an included binding, here toolbarBinding.
    super(_bindingComponent, _root, 1);
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.rvFirstParentCategories = rvFirstParentCategories;
    this.secondList = secondList;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
    this.titleView = titleView;
    this.tvSecondTitle = tvSecondTitle;
    this.vpPosts = vpPosts;
  }

  public static HomeContentBindingBase inflate(android.view.LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the caller must add the
    // view to a hierarchy. The cast to this type throws ClassCastException if fragment_home's
    // binding does not extend it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.fragment_home, null, false);
  }

  /** HomeFragment.inflateBinding: fragment_home inflated into the tab's container. */
  public static HomeContentBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container, boolean attachToRoot) {
    // With attachToRoot true the root is added to container at once. With false, container only
    // supplies layout params and the caller adds the view.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.fragment_home, container, attachToRoot);
  }
}
