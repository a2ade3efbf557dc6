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
    public final LinearLayout btnVisible;
    public final CheckBox chDeleteContent;
    public final ImageView ivPrevious;
    public final LinearLayout llBtnDisable;
    public final TextView tvBtnText;
    public final TextView tvDeleteContent;
    public final TextView tvTitle;
    public final WebView wvDeleteContent;

    public DeleteMyAccountLandingBinding(RelativeLayout rootView, LinearLayout btnVisible, CheckBox chDeleteContent, ImageView ivPrevious, LinearLayout llBtnDisable, TextView tvBtnText, TextView tvDeleteContent, TextView tvTitle, WebView wvDeleteContent) {
        this.rootView = rootView;
        this.btnVisible = btnVisible;
        this.chDeleteContent = chDeleteContent;
        this.ivPrevious = ivPrevious;
        this.llBtnDisable = llBtnDisable;
        this.tvBtnText = tvBtnText;
        this.tvDeleteContent = tvDeleteContent;
        this.tvTitle = tvTitle;
        this.wvDeleteContent = wvDeleteContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
