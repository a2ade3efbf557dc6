/*
 * Wraps a LinearLayout root and three child views in one ViewBinding and also exposes them through
 * typed aliases for a web screen. The constructor fills those aliases only when the views have the
 * matching type, leaving progress or webView null otherwise. variant never changes which root is
 * returned.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class MultiViewLayoutBinding implements ViewBinding {
  // Layout variant this binding was created for; every variant uses the same root.
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final View footer;

  @NonNull
  public final View divider;

  // The same three views under the names the web screen reads (pdfView, progress, webView).
  public final View pdfView;

  public final ProgressBar progress;

  public final WebView webView;

  public MultiViewLayoutBinding(LinearLayout rootView, View header, View footer, View divider, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.divider = divider;
    // pdfView takes header unchanged with its declared View type, so no type check is needed.
    this.pdfView = header;
    // The instanceof check guards the cast: a footer that is not a ProgressBar gives a null
    // progress instead of a ClassCastException.
    this.progress = footer instanceof ProgressBar ? (ProgressBar) footer : null;
    this.webView = divider instanceof WebView ? (WebView) divider : null;
  }

  @Override
  @NonNull
  public View getRoot() {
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
}
