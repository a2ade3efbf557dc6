/*
 * Forwards a dialog button press to ExportDialogFragment.onUserConfirmed. It passes on the user
 * id, permissions, access token and start and end dates captured when the listener was built.
 */
package app.customtabs;

import android.content.DialogInterface;

import java.util.Date;

public final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener{


    public final ExportDialogFragment fragment;

    public final String userId;

    public final ExportDialogFragment.Permissions permissions;

    public final String accessToken;

    public final Date startDate;

    public final Date endDate;


    public ConfirmClickListener(ExportDialogFragment fragment, String str, ExportDialogFragment.Permissions permissions, String str2, Date date, Date date2) {
        this.fragment = fragment;
        userId = str;
        this.permissions = permissions;
        accessToken = str2;
        startDate = date;
        endDate = date2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is not read, so any button this listener is attached to confirms with
        // the same stored values.
        fragment.onUserConfirmed(userId, permissions, accessToken, startDate, endDate);
    }
}
