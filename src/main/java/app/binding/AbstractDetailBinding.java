/*
 * Holds the views of a data-bound layout with a next button and three labels; a subclass finds
 * them and passes them in constructor order, and each final field is set once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDetailBinding extends ViewDataBinding {

    public static final int sViewsWithIds;

    public final Button btnNext;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;

    // static init
    static {
        sViewsWithIds = 0;
    }

    public AbstractDetailBinding(Object bindingComponent, View root,
            Button btnNext,
            TextView labelFirst,
            TextView labelSecond,
            TextView labelThird) {
        // The third argument is the count of observed local fields, and this layout tracks none.
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }
}
