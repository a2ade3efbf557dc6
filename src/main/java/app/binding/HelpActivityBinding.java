/*
 * Holds the help screen's views, given through the public constructor and kept as passed, with
 * getRoot returning the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views HelpActivity looks up in its layout. */
public final class HelpActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RelativeLayout rlContactUs;
    public final RelativeLayout rlForgotPassword;
    public final TextView tvContactUsLabel;
    public final TextView tvDeviceInfo;
    public final TextView tvForgotPasswordLabel;

    /**
     * No argument is checked, so a null passed in stays null in its field. The two RelativeLayout
     * rows and the three TextViews each share a type, so the compiler does not catch a wrong order
     * among them.
     */
    public HelpActivityBinding(LinearLayout rootView, RelativeLayout rlContactUs, RelativeLayout rlForgotPassword, TextView tvContactUsLabel, TextView tvDeviceInfo, TextView tvForgotPasswordLabel) {
        this.rootView = rootView;
        this.rlContactUs = rlContactUs;
        this.rlForgotPassword = rlForgotPassword;
        this.tvContactUsLabel = tvContactUsLabel;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvForgotPasswordLabel = tvForgotPasswordLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
