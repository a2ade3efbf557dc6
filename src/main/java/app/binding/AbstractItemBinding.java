/*
 * Holds the views of a data-bound list item: an icon, a content container and a label. The icon
 * and label are stored twice, so imageIcon always equals iconBtn and labelText always equals
 * labelLabel for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {

    public final ImageView iconBtn;
    public final LinearLayout layoutContent;
    public final TextView labelLabel;
    // iconBtn and labelLabel under the names the activities filter adapter reads.
    public final ImageView imageIcon;
    public final TextView labelText;

    public AbstractItemBinding(Object bindingComponent, View root,
            ImageView iconBtn,
            LinearLayout layoutContent,
            TextView labelLabel) {
        // Zero observed local fields, since the item binds no observable data.
        super(bindingComponent, root, 0);
        this.iconBtn = iconBtn;
        this.layoutContent = layoutContent;
        this.labelLabel = labelLabel;
        this.imageIcon = iconBtn;
        this.labelText = labelLabel;
    }
}
