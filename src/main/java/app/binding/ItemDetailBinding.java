/*
 * Data-binding base for a detail item with an icon, an included loading card binding and two text
 * lines; the icon view is exposed a second time as qrImage.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final CardLoadingBinding included;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;

    public ItemDetailBinding(Object bindingComponent, View root,
        ImageView ivIcon, CardLoadingBinding included, TextView tvTitle, TextView tvSubtitle) {
        // Reserves one observable field slot in the data-binding runtime, where the other
        // data-binding classes here reserve none.
        super(bindingComponent, root, 1 /* localFieldCount */);
        this.ivIcon = ivIcon;
        this.included = included;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        // Final and set to the same ImageView as ivIcon, so both names always refer to one view.
        this.qrImage = ivIcon;
    }

    /** The QR code image (ivIcon) under the name app.customtabs.ClickListener (kind 3) reads. */
    @NonNull
    public final ImageView qrImage;
}
