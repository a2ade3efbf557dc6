package app.qr.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.feo.bribemex.prd.R;

public final class AlertDialogs {
    /**
     * Displays a non-cancelable alert dialog with the given title, message, and two buttons
     *
     * @param context        the context of the activity
     * @param title          the title of the dialog
     * @param message        the message of the dialog
     * @param confirmText    the text for the positive button
     * @param cancelText     the text for the negative button
     * @param confirmOnclick the listener for the positive button
     * @param cancelOnclick  the listener for the negative button
     */
    public static void showAlertDialog(Context context, String title,
            String message, String confirmText, String cancelText, DialogInterface.OnClickListener confirmOnclick, DialogInterface.OnClickListener cancelOnclick) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.LightDialogTheme);
            // A null or empty title leaves the dialog without a title rather than showing an empty
            // one.
            if (!TextUtils.isEmpty(title)) {
                alertDialogBuilder.setTitle(title);
            }
            alertDialogBuilder.setMessage(message);
            // Back press and outside taps cannot close it, so the user has to pick one of the two
            // buttons. A null button listener still dismisses the dialog.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(confirmText, confirmOnclick);
            alertDialogBuilder.setNegativeButton(cancelText, cancelOnclick);
            // Any exception while building or showing is printed, and the dialog is then simply
            // not shown.
            alertDialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
