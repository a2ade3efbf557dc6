/*
 * Base binding for a dialog-style layout with positive and negative buttons, an icon, a title and
 * a WebView. Its static inflate builds the binding for activity_upload_receipt.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public static final int NO_ID=0;

    public final Button positiveButton;

    public final Button negativeButton;

    public final ImageView iconView;

    public final TextView titleView;

    public final WebView webView;

    public WebViewBinding(Object bindingComponent, View root, Button positiveButton, Button negativeButton, ImageView iconView, TextView titleView, WebView webView) {
        // NO_ID (no observed fields) is passed last, after the binding component and the root view.
        super(bindingComponent, root, NO_ID);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.webView = webView;
    }

  /**
   * The layout is inflated detached (null parent, false), so the caller attaches getRoot(). The
   * layout's binding must extend WebViewBinding, or the cast on return fails.
   */
  public static WebViewBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_upload_receipt, null, false);
  }
}
