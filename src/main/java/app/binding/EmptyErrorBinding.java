/*
 * Wraps an empty-or-error view: a root layout with a title and a message. It is built by bind,
 * which looks up the message and then the title and throws naming the first one missing. The
 * constructor stores the root, main, message and title views, then stores them again under
 * callback names, narrowing title and message to TextView only when they are one. The root cast
 * getRoot applies depends on variant, and bind always passes 1.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.feo.bribemex.prd.R;

import androidx.viewbinding.ViewBinding;
import app.util3.MiscUtils;

public final class EmptyErrorBinding implements ViewBinding {
  // Selects which layout this binding wraps.
  public final int variant;

  public final ViewGroup rootView;

  public final View mainView;

  public final View messageView;

  public final Object titleView;

  // The root and the two texts under the names the callbacks read (emptyRoot, tvTitle, tvMessage);
  // a text is null when its view is not a TextView.
  public final View emptyRoot;

  public final TextView tvTitle;

  public final TextView tvMessage;

  public final LinearLayout getRootLayout() {
    // Both branches cast to LinearLayout, so the variant does not change the result; a root of any
    // other type throws ClassCastException.
    switch (variant) {
      case 1:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public EmptyErrorBinding(ViewGroup rootView, View mainView, View messageView, Object titleView,
                           int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.mainView = mainView;
    this.messageView = messageView;
    this.titleView = titleView;
    this.emptyRoot = rootView;
    this.tvTitle = titleView instanceof TextView ? (TextView) titleView : null;
    this.tvMessage = messageView instanceof TextView ? (TextView) messageView : null;
    this.llEmpty = mainView;
    this.tvEmptyTitle = titleView;
    this.tvEmptyMessage = messageView;
  }

  public static EmptyErrorBinding bind(View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view error.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // id always holds the last id tried. If the message is found but the title is not, id is
    // R.id.tvEmptyErrorTitle and the exception names that resource.
    missingId: {
      id = R.id.tvEmptyErrorMsg;
      TextView tvEmptyErrorMsg = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvEmptyErrorMsg);
      if (tvEmptyErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvEmptyErrorTitle;
      TextView tvEmptyErrorTitle = (TextView) MiscUtils.findViewByIdDeep(rootView, R.id.tvEmptyErrorTitle);
      if (tvEmptyErrorTitle == null) {
        break missingId;
      }

      // rootLayout fills both rootView and mainView, so llEmpty and emptyRoot are the same view.
      return new EmptyErrorBinding(rootLayout, rootLayout, tvEmptyErrorMsg, tvEmptyErrorTitle, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The title view under the name SFEParkExpiryActivity reads (tagObject). */
  public final Object getTagObject() {
    return titleView;
  }
  // The empty view and its two texts under the names HomeMallFilterActivity reads.
  public final View llEmpty;

  public final Object tvEmptyTitle;

  public final View tvEmptyMessage;
}
