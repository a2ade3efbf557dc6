package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.utils.TouchImageView;

/**
 * Base for amount layouts. Subclasses pass btnNext, cetAmount and ivFullImage in that order, and
 * the fields are set only once.
 */
public abstract class AbstractAmountBinding extends ViewDataBinding {

    public static final int sViewsWithIds;

    public final Button btnNext;
    public final CustomLoginEditTextNew cetAmount;
    public final TouchImageView ivFullImage;

    // static init
    static {
        sViewsWithIds = 0;
    }

    public AbstractAmountBinding(Object bindingComponent, View root,
            Button btnNext,
            CustomLoginEditTextNew cetAmount,
            TouchImageView ivFullImage) {
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.cetAmount = cetAmount;
        this.ivFullImage = ivFullImage;
    }
}
