/*
 * Base binding for a dismissable message layout, holding its image, root layout, dismiss text and
 * message text. DismissableToastBinding finds these views and passes them in this constructor's
 * order, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DismissableMessageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public final TextView dismissText;
    public final TextView messageText;

    public DismissableMessageBinding(Object bindingComponent, View root, ImageView imageView, LinearLayout rootLayout, TextView dismissText, TextView messageText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.dismissText = dismissText;
        this.messageText = messageText;
    }
}
