package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Row with a divider. The root is rootView for every variant.
 */
public final class SingleLayoutBinding implements ViewBinding {
  // Layout variant this binding was created for; every variant uses the same root.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  // divider under the name the voucher history adapter reads: in its variant 1 the second view is
  // the row's text.
  @NonNull
  public final View text;

  public SingleLayoutBinding(LinearLayout rootView, View divider, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.divider = divider;
    this.text = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches resolve to rootView, so any variant value, unknown ones included, gives the
    // same root.
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  // The root under the name ParkingRatesActivity shows.
  /** The root under the name the voucher history view holder reads. */
  public LinearLayout getContainer() {
    return getRootLayout();
  }
}
