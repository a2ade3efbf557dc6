/*
 * Base binding for a simple list screen, holding a back button, an image, a RecyclerView and a
 * title as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public static final int NO_ID=0;

    public final Button backButton;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * Subclasses pass the mapped views here in this order, and each one is copied into its field.
     */
    public ListBinding(Object bindingComponent, View root, Button backButton, ImageView imageView, RecyclerView recyclerView, TextView titleView) {
        // NO_ID (no observed fields) goes last, after the binding component and the root view.
        super(bindingComponent, root, NO_ID);
        this.backButton = backButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
