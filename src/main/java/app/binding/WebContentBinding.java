package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder that keeps the four views it is given and does no binding of its own.
 */
public final class WebContentBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ImageView imageView;

    public final TextView textView;

    public final WebView webView;

    public WebContentBinding(LinearLayout rootView, ImageView imageView, TextView textView, WebView webView) {
        rootLayout = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        // The root reported here is the LinearLayout passed in as rootView.
        return rootLayout;
    }
}
