/*
 * Holds the views of a data-bound layout with one button and two labels, which a concrete subclass
 * finds and passes to the constructor. Each field is final and set once; btnAction is a second
 * name for the same button as btnYes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractActionBinding extends ViewDataBinding {

    public static final int sViewsWithIds;

    public final Button btnYes;
    public final TextView labelFirst;
    public final TextView labelSecond;

    // static init
    static {
        sViewsWithIds = 0;
    }

    public AbstractActionBinding(Object bindingComponent, View root,
            Button btnYes,
            TextView labelFirst,
            TextView labelSecond) {
        // No observable fields are tracked, so the local field count passed up is zero.
        super(bindingComponent, root, 0);
        this.btnYes = btnYes;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.btnAction = btnYes;
    }

    // The Yes button under the name RewardRedeemConfirmationActivity reads.
    public final Button btnAction;
}
