/*
 * Holds the views of one inflated notification row, which the caller finds and passes in, and
 * exposes them as final fields. It does no inflating or lookup itself, so the caller must pass
 * views taken from the same layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views NotificationAdapter looks up in its layout. */
public final class NotificationItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivUnreadDot;
    public final LinearLayout linearLayout;
    public final TextView tvDate;
    public final TextView tvMessage;
    public final TextView tvSubject;
    // rootView and linearLayout under the names the notification adapter reads.
    public final LinearLayout rootLayout;
    public final LinearLayout container;

    public NotificationItemBinding(LinearLayout rootView, ImageView ivUnreadDot, LinearLayout linearLayout, TextView tvDate, TextView tvMessage, TextView tvSubject) {
        this.rootView = rootView;
        this.ivUnreadDot = ivUnreadDot;
        this.linearLayout = linearLayout;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvSubject = tvSubject;
        this.rootLayout = rootView;
        // container is assigned the same object as linearLayout, so a change made through either
        // name shows on one view.
        this.container = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance that rootLayout holds, so a caller may attach
        // either one.
        return rootView;
    }
}
