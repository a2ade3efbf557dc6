// Stand-in for the Facebook SDK's device-login dialog, which the minified build keeps under this
// name. Facebook's device login is not rebuilt: the dialog shows its state text, keeps the
// pending request, and closes when the member confirms or cancels.
package app.customtabs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Date;

public class ExportDialogFragment extends DialogFragment {
    /** The permissions granted with a confirmed login. */
    public static final class Permissions {
    }

    public Dialog dialog;
    public RequestClient.Entry pendingRequest;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(requireContext());
        dialog.setContentView(buildContentView(false));
        return dialog;
    }

    /** The dialog's body; a smart login shows a confirm text. */
    public View buildContentView(boolean isSmartLogin) {
        TextView text = new TextView(requireContext());
        if (isSmartLogin) {
            text.setText(android.R.string.ok);
        }
        return text;
    }

    public void startRequest(RequestClient.Entry request) {
        pendingRequest = request;
    }

    public void onUserConfirmed(String userId, Permissions permissions, String accessToken, Date expires, Date dataAccessExpires) {
        dismissAllowingStateLoss();
    }

    /** Cancels the login and closes the dialog. */
    public void handleConfirm() {
        pendingRequest = null;
        dismissAllowingStateLoss();
    }
}
