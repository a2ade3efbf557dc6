/*
 * Wraps a LinearLayout root and an inner LinearLayout for ViewBinding. variant is stored, but both
 * switches return rootLayout for every value, and bind only checks a view's type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleLinearBinding implements ViewBinding {
  // Which of the two layouts this binding holds.
  public final int variant;

  public final LinearLayout rootLayout;

  public final LinearLayout innerLayout;

  public final LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public SimpleLinearBinding(LinearLayout rootLayout, LinearLayout innerLayout, int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.innerLayout = innerLayout;
  }

  // Only checks that the view is present and is a LinearLayout.
  public static void bind(View rootView) {
    // A null view throws an NPE naming rootView, and a view of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout root = (LinearLayout) rootView;
  }
}
