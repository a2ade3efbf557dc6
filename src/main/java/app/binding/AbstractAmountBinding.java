package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.utils.TouchImageView;

/**
 * Base for amount layouts. Subclasses pass btnAction, inputAmount and imagePreview in that order, and
 * the fields are set only once.
 */
public abstract class AbstractAmountBinding extends ViewDataBinding {

    public static final int sViewsWithIds;

    public final Button btnAction;
    public final CustomLoginEditTextNew inputAmount;
    public final TouchImageView imagePreview;

    // static init
    static {
        sViewsWithIds = 0;
    }

    public AbstractAmountBinding(Object bindingComponent, View root,
            Button btnAction,
            CustomLoginEditTextNew inputAmount,
            TouchImageView imagePreview) {
        super(bindingComponent, root, 0);
        this.btnAction = btnAction;
        this.inputAmount = inputAmount;
        this.imagePreview = imagePreview;
    }
}
