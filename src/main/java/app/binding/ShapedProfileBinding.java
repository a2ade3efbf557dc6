/*
 * Exposes views resolved by a subclass as public final fields that callers fill directly. Because
 * the observable field count is 0, data binding pushes no values into them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base with three shaped images, two rows, a container and six text views. It only stores what the
 * subclass passes.
 */
public abstract class ShapedProfileBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final LinearLayout container;

    public final RelativeLayout firstRow;

    public final RelativeLayout secondRow;

    /**
     * ShapeableImageView clips its drawn image to a shape appearance, such as rounded or circular
     * corners, which is set in XML or code.
     */
    public final ShapeableImageView avatarImage;

    public final ShapeableImageView bannerImage;
    public final ShapeableImageView statusImage;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView dateView;

    public final TextView priceView;

    public final TextView detailLabelView;

    public final TextView detailView;

    /**
     * Each argument is stored unchanged in the field of the same name. A null argument is kept as
     * null, so callers touching these fields rely on the subclass having found every view.
     */
    public ShapedProfileBinding(
            Object bindingComponent,
            View root,
            LinearLayout container,
            RelativeLayout firstRow,
            RelativeLayout secondRow,
            ShapeableImageView avatarImage,
            ShapeableImageView bannerImage,
            ShapeableImageView statusImage,
            TextView titleView,
            TextView subtitleView,
            TextView dateView,
            TextView priceView,
            TextView detailLabelView,
            TextView detailView
    ) {
        // Zero observable local fields, so the base neither registers nor receives property-change
        // callbacks.
        super(bindingComponent, root, 0);
        this.container = container;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.statusImage = statusImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.detailLabelView = detailLabelView;
        this.detailView = detailView;
    }
}
