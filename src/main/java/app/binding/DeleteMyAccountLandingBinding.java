/*
 * Holds the delete-account landing screen's views, passed in through the public constructor and
 * stored without lookup or null checks. getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views DeleteMyAccountLandingActivity looks up in its layout. */
public final class DeleteMyAccountLandingBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * visibleButton and disabledButton are two separate LinearLayout fields, so showing one does
     * not hide the other.
     */
    public final LinearLayout visibleButton;
    public final CheckBox checkBox;
    public final ImageView previous;
    public final LinearLayout disabledButton;
    public final TextView btnText;
    public final TextView deleteContent;
    public final TextView title;
    public final WebView webView;

    /**
     * visibleButton and disabledButton share a type and sit on either side of checkBox in the
     * argument list, so passing them swapped compiles without error.
     */
    public DeleteMyAccountLandingBinding(RelativeLayout rootView, LinearLayout visibleButton, CheckBox checkBox, ImageView previous, LinearLayout disabledButton, TextView btnText, TextView deleteContent, TextView title, WebView webView) {
        this.rootView = rootView;
        this.visibleButton = visibleButton;
        this.checkBox = checkBox;
        this.previous = previous;
        this.disabledButton = disabledButton;
        this.btnText = btnText;
        this.deleteContent = deleteContent;
        this.title = title;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
