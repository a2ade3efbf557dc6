/*
 * Abstract base that stores two image views and two text views passed in by a subclass and
 * registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView iconView;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView subtitleView;

    public ImageTextBinding(Object bindingComponent, View root, ImageView iconView, ImageView imageView, TextView titleView, TextView subtitleView) {
        // Zero observable local fields, so nothing here updates these views; callers set them
        // directly.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
