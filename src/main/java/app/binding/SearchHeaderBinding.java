/*
 * Holds five header views in public final fields for a subclass to fill. HomeHeaderBinding fills
 * them from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchHeaderBinding extends ViewDataBinding {
    public final ImageView ivLogo;
    public final LinearLayout llContainer;
    public final RelativeLayout rlContainer;
    public final TextView tvTitle;
    public final TextView tvBadge;

    /**
     * Arguments are stored in declaration order, and the 0 passed up means no observable fields
     * are tracked.
     */
    public SearchHeaderBinding(Object callbackType, View view, ImageView imageView, LinearLayout llContainer, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(callbackType, view, 0);
        this.ivLogo = imageView;
        this.llContainer = llContainer;
        this.rlContainer = relativeLayout;
        this.tvTitle = textView;
        this.tvBadge = textView2;

    }
}
