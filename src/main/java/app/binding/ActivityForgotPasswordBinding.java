/*
 * Inflates activity_forgot_password and binds its e-mail field and submit button. inflate checks
 * the two ids in order and throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.feo.bribemex.prd.R;

/** Views of activity_forgot_password: the e-mail field and the submit button under the toolbar. */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CustomLoginEditTextNew cetEmail;
    public final Button btnSubmit;

    private ActivityForgotPasswordBinding(LinearLayout rootView, CustomLoginEditTextNew cetEmail, Button btnSubmit) {
        this.rootView = rootView;
        this.cetEmail = cetEmail;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied, and the caller has
        // to attach the root itself, for example with setContentView.
        View root = inflater.inflate(R.layout.activity_forgot_password, null, false);
        // id always holds the id being looked up, so the throw below names the one that failed:
        // cetEmail if the field is missing, or btnSubmit if only the button is missing.
        int id = R.id.cetEmail;
        CustomLoginEditTextNew cetEmail = root.findViewById(id);
        if (cetEmail != null) {
            id = R.id.btnSubmit;
            Button btnSubmit = root.findViewById(id);
            if (btnSubmit != null) {
                // The root is cast to LinearLayout, so a layout with another root type fails here
                // with ClassCastException.
                return new ActivityForgotPasswordBinding((LinearLayout) root, cetEmail, btnSubmit);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
