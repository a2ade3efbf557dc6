/*
 * View binding, not data binding, for a page with an image, a title and a WebView under a
 * LinearLayout root. bind resolves the three children by ID and wraps them together with the root.
 * Nothing is observed or rebound; the fields are plain references for callers to fill.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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
        return rootLayout;
    }

    /**
     * TutorialPagerAdapter: binds one row_tutorial page (the image ivTutorial, the title tvTitle and
     * the description web view wvDescription). A missing view fails with its resource name.
     */
    public static WebContentBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failure reports the ID that was missing. For
        // example, if ivTutorial is found but tvTitle is not, the exception names tvTitle.
        int id = com.feo.bribemex.prd.R.id.ivTutorial;
        // findChildViewById searches the children of rootView, not rootView itself.
        ImageView ivTutorial = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (ivTutorial != null) {
            id = com.feo.bribemex.prd.R.id.tvTitle;
            TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                id = com.feo.bribemex.prd.R.id.wvDescription;
                WebView wvDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (wvDescription != null) {
                    // The cast requires the page root to be a LinearLayout; any other root type
                    // throws ClassCastException here.
                    return new WebContentBinding((LinearLayout) rootView, ivTutorial, tvTitle, wvDescription);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
