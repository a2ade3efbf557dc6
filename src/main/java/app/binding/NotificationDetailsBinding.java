/*
 * Holds the notification details screen's views, taken through the public constructor and stored
 * as given, with the NestedScrollView root returned by getRoot.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views NotificationDetailsActivity looks up in its layout. */
public final class NotificationDetailsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final ImageView ivBack;
    public final TextView tvDateTime;
    public final TextView tvSubject;
    public final WebView wvDetails;

    /**
     * No argument is checked. tvDateTime and tvSubject share a type, so swapping them still
     * compiles.
     */
    public NotificationDetailsBinding(NestedScrollView rootView, ImageView ivBack, TextView tvDateTime, TextView tvSubject, WebView wvDetails) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvDateTime = tvDateTime;
        this.tvSubject = tvSubject;
        this.wvDetails = wvDetails;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
