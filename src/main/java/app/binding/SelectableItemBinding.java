/*
 * Base binding for a selectable list item, holding its root, check box, icon, content container,
 * title and subtitle as public final fields set once by the constructor. No observable fields are
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBinding extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final LinearLayout rootLayout;
    public final CheckBox selectionBox;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Each argument goes into the field of the same name; the root view is passed separately from
     * rootLayout.
     */
    public SelectableItemBinding(Object bindingComponent, View root, LinearLayout rootLayout, CheckBox selectionBox, ImageView iconImage, LinearLayout contentLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.selectionBox = selectionBox;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
