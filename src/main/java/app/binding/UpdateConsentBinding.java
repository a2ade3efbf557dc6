/*
 * Builds the consent screen's binding from activity_update_consent: inflate creates the view tree,
 * then bind looks up the save button, the two consent checkboxes and the description by id. The
 * one-argument inflate forwards with no parent. bind can also be called on a view that was
 * inflated elsewhere. The constructor is private, so every instance holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.feo.bribemex.prd.R;

/** Binding for activity_update_consent: the views its screen uses, looked up by id. */
public final class UpdateConsentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button saveButton;
    public final CheckBox callSmsCheckBox;
    public final CheckBox emailCheckBox;
    public final TextView descriptionView;

    private UpdateConsentBinding(LinearLayout rootView, Button saveButton, CheckBox callSmsCheckBox, CheckBox emailCheckBox, TextView descriptionView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.callSmsCheckBox = callSmsCheckBox;
        this.emailCheckBox = emailCheckBox;
        this.descriptionView = descriptionView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UpdateConsentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UpdateConsentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards, so bind receives
        // the inflated root and not the parent, which inflate would return when attaching.
        View root = inflater.inflate(R.layout.activity_update_consent, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpdateConsentBinding bind(View rootView) {
        // Each view is checked right after its lookup, so the exception names the first missing id
        // in the order btnSave, chkCallSms, chkEmail, tvDescription.
        Button saveButton = ViewBindings.findChildViewById(rootView, R.id.btnSave);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnSave));
        }
        CheckBox callSmsCheckBox = ViewBindings.findChildViewById(rootView, R.id.chkCallSms);
        if (callSmsCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chkCallSms));
        }
        CheckBox emailCheckBox = ViewBindings.findChildViewById(rootView, R.id.chkEmail);
        if (emailCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chkEmail));
        }
        TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvDescription));
        }
        // The cast requires the passed root view to be a LinearLayout; any other type throws
        // ClassCastException.
        return new UpdateConsentBinding((LinearLayout) rootView, saveButton, callSmsCheckBox, emailCheckBox, descriptionView);
    }
}
