/*
 * Base binding for a details layout. It holds a button, two images, a divider, a container, a
 * list, a button row and a numbered run of label and value text views as public final fields. It
 * also offers a static inflate that builds the binding for the gift voucher details layout.
 * Subclasses pass the mapped views to the constructor, which copies each one into its field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailBinding extends ViewDataBinding {
    public static final int NO_ID=0;

    public final Button button;

    public final ImageView imageView;

    public final ImageView closeImageView;

    public final View dividerView;

    public final LinearLayout containerLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout buttonLayout;

    public final TextView labelView1;

    public final TextView labelView2;

    public final TextView labelView3;

    public final TextView labelView4;

    public final TextView labelView5;

    public final TextView labelView6;

    public final TextView labelView7;

    public final TextView labelView8;

    public final TextView labelView9;

    public final TextView labelView10;

    public final TextView labelView11;

    public final TextView valueView1;

    public final TextView valueView2;

    /**
     * Each argument goes into the same-named field. Eleven labelView and two valueView parameters
     * sit next to each other, so callers must keep the numeric order or text ends up in the wrong
     * view.
     */
    public DetailBinding(Object bindingComponent, View root, Button button, ImageView imageView, ImageView closeImageView, View dividerView, LinearLayout containerLayout, RecyclerView recyclerView, RelativeLayout buttonLayout, TextView labelView1, TextView labelView2, TextView labelView3, TextView labelView4, TextView labelView5, TextView labelView6, TextView labelView7, TextView labelView8, TextView labelView9, TextView labelView10, TextView labelView11, TextView valueView1, TextView valueView2) {
        // NO_ID (no observed fields) is the last argument, as in the other binding bases here.
        super(bindingComponent, root, NO_ID);
        this.button = button;
        this.imageView = imageView;
        this.closeImageView = closeImageView;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.buttonLayout = buttonLayout;
        this.labelView1 = labelView1;
        this.labelView2 = labelView2;
        this.labelView3 = labelView3;
        this.labelView4 = labelView4;
        this.labelView5 = labelView5;
        this.labelView6 = labelView6;
        this.labelView7 = labelView7;
        this.labelView8 = labelView8;
        this.labelView9 = labelView9;
        this.labelView10 = labelView10;
        this.labelView11 = labelView11;
        this.valueView1 = valueView1;
        this.valueView2 = valueView2;
    }

  /**
   * Inflates activity_gift_voucher_details with no parent and attachToParent false, so the caller
   * must attach getRoot() itself. The binding DataBindingUtil creates for that layout must extend
   * DetailBinding, or the implicit cast on return throws ClassCastException.
   */
  public static DetailBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_gift_voucher_details, null, false);
  }
}
