package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bribemex.ui.common.WrapContentViewPagerBottomTab;

import androidx.viewbinding.ViewBinding;

public final class TabsLayoutBinding implements ViewBinding {
  // Selects which of the two layouts this binding wraps.
  public final int variant;
  public final ViewGroup rootView;
  /**
   * These fields change type by variant; primaryView is a BottomNavigationView in variant 0 but a
   * TextView in variant 1. Check variant before casting.
   */
  public final View primaryView;
  public final View childView;
  public final View auxiliaryView;
  public final View contentView;
  // Variant 0's primaryView and contentView under the names the home screen reads; null in variant 1.
  public final BottomNavigationView bottomNavigation;
  public final WrapContentViewPagerBottomTab footerView;
  // childView, primaryView and auxiliaryView under the names the voucher row adapter reads (variant 1:
  // the check box, the details link and the expiry text).
  public final View container;
  public final View navBar;
  public final View headerView;

  public TabsLayoutBinding(FrameLayout rootView, BottomNavigationView primaryView, FrameLayout childView,
      View auxiliaryView, WrapContentViewPagerBottomTab contentView) {
    variant = 0;
    this.bottomNavigation = primaryView;
    this.footerView = contentView;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.childView = childView;
    this.auxiliaryView = auxiliaryView;
    this.contentView = contentView;
    this.container = childView;
    this.navBar = primaryView;
    this.headerView = auxiliaryView;
  }

  @Override
  public final View getRoot() {
    // Each constructor fixes variant together with rootView's type, so these casts hold for any
    // object built here.
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public TabsLayoutBinding(LinearLayout rootView, CheckBox childView, TextView primaryView,
      TextView auxiliaryView, TextView contentView) {
    variant = 1;
    this.bottomNavigation = null;
    this.footerView = null;
    this.rootView = rootView;
    this.childView = childView;
    this.primaryView = primaryView;
    this.auxiliaryView = auxiliaryView;
    this.contentView = contentView;
    this.container = childView;
    this.navBar = primaryView;
    this.headerView = auxiliaryView;
  }
}
