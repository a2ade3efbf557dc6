/*
 * Inflates activity_sfe_redeem and binds its points field, its total text and its Next button. If
 * a view is missing, inflate throws a NullPointerException carrying the resource name of an id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.feo.bribemex.prd.R;

/** Views of activity_sfe_redeem: the quantity of parking credit, its total in points and Next, under the toolbar. */
public final class ActivitySfeRedeemBinding implements ViewBinding {
    public final View rootView;
    public final CustomLoginEditTextNew cetPoints;
    public final TextView tvTotal;
    public final Button btnNext;

    private ActivitySfeRedeemBinding(View rootView, CustomLoginEditTextNew cetPoints, TextView tvTotal, Button btnNext) {
        this.rootView = rootView;
        this.cetPoints = cetPoints;
        this.tvTotal = tvTotal;
        this.btnNext = btnNext;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivitySfeRedeemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied until the caller
        // attaches the root.
        View root = inflater.inflate(R.layout.activity_sfe_redeem, null, false);
        int id = R.id.cetPoints;
        CustomLoginEditTextNew cetPoints = root.findViewById(id);
        if (cetPoints != null) {
            // Unlike cetPoints, tvTotal and btnNext are both looked up first and then checked
            // together in one condition.
            id = R.id.tvTotal;
            TextView tvTotal = root.findViewById(id);
            id = R.id.btnNext;
            Button btnNext = root.findViewById(id);
            if (tvTotal != null && btnNext != null) {
                // The root is kept as a plain View with no cast, so any root type in the layout is
                // accepted.
                return new ActivitySfeRedeemBinding(root, cetPoints, tvTotal, btnNext);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
