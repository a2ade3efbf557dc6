/*
 * Keeps the blacklist screen's views in final fields that the constructor sets once. The
 * constructor receives the views already found and checks none of them. The root stays private and
 * is reached only through getRoot, whose narrower RelativeLayout return type the ViewBinding
 * interface allows.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View holder for the views BlackListActivity looks up in its layout. */
public final class ActivityBlackListBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnContactUs;
    public final ImageView ivClose;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public ActivityBlackListBinding(RelativeLayout rootView, Button btnContactUs, ImageView ivClose, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.btnContactUs = btnContactUs;
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
