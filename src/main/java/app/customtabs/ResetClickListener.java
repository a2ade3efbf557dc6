/*
 * Resets an export dialog when a button is pressed. It rebuilds the fragment's content view and
 * restarts its pending request, if one exists.
 */
package app.customtabs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class ResetClickListener implements android.content.DialogInterface.OnClickListener{


    public final ExportDialogFragment fragment;


    public ResetClickListener(ExportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The content is rebuilt with false whether or not a dialog exists. A null dialog leaves
        // the new view unattached, and startRequest runs only for a non-null pendingRequest.
        View view = fragment.buildContentView(false);
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.setContentView(view);
        }
        RequestClient.Entry pendingRequest = fragment.pendingRequest;
        if (pendingRequest != null) {
            fragment.startRequest(pendingRequest);
        }
    }
}
