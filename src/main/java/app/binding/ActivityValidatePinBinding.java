/*
 * Inflates activity_validate_pin and binds the e-mail text, the status text and the save button.
 * Nested checks stop at the first missing view and throw a NullPointerException with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.feo.bribemex.prd.R;

/** Views of activity_validate_pin: the new e-mail, the check's message and the confirm button. */
public final class ActivityValidatePinBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvEmail;
    public final TextView tvStatus;
    public final Button btnSave;

    private ActivityValidatePinBinding(View rootView, TextView tvEmail, TextView tvStatus, Button btnSave) {
        this.rootView = rootView;
        this.tvEmail = tvEmail;
        this.tvStatus = tvStatus;
        this.btnSave = btnSave;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityValidatePinBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_validate_pin, null, false);
        // id is moved forward before each lookup, so the message names tvEmail, then tvStatus,
        // then btnSave, whichever is the first one missing.
        int id = R.id.tvEmail;
        TextView tvEmail = root.findViewById(id);
        if (tvEmail != null) {
            id = R.id.tvStatus;
            TextView tvStatus = root.findViewById(id);
            if (tvStatus != null) {
                id = R.id.btnSave;
                Button btnSave = root.findViewById(id);
                if (btnSave != null) {
                    // The root stays a plain View with no cast, so the layout's root may be of any
                    // type.
                    return new ActivityValidatePinBinding(root, tvEmail, tvStatus, btnSave);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
