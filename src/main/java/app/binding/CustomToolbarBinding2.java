/*
 * Stores the views of a toolbar-style layout in public final fields for a subclass to fill. It
 * holds no data and does no binding work of its own. The constructor assigns its arguments
 * strictly by position, so a subclass must pass views in the order the fields are assigned here,
 * whatever the parameter names say.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomToolbarBinding2 extends ViewDataBinding {

    public final Button btnBack;
    public final ImageView ivBack;
    public final TextView tvAction;
    public final TextView tvCount;
    public final TextView tvLabel;
    public final TextView tvNote;
    public final TextView tvPrice;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvTotalPrice;

    public static final int INCLUDE_ID = 0;


    /**
     * Fields follow argument position. The fifth argument, named tvSubtitle, goes to tvLabel, and
     * the eighth goes to tvSubtitle; the last, tvTotalPrice, goes to tvTotalPrice.
     */
    public CustomToolbarBinding2(Object callbackType, View view, Button button, ImageView imageView, TextView textView, TextView textView2, TextView tvSubtitle, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView tvTotalPrice) {
        // The 0 tells the base class there are no local observable fields to track.
        super(callbackType, view, 0);
        this.btnBack = button;
        this.ivBack = imageView;
        this.tvAction = textView;
        this.tvCount = textView2;
        this.tvLabel = tvSubtitle;
        this.tvNote = textView4;
        this.tvPrice = textView5;
        this.tvSubtitle = textView6;
        this.tvTitle = textView7;
        this.tvTotalPrice = tvTotalPrice;
    }
}
