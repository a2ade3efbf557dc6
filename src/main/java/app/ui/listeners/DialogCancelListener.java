/*
 * When the dialog is cancelled, this listener forwards to cancel() on the PickerDialogFragment it
 * was built with, the same call kind 0 of ClickDispatcher makes.
 */
package app.ui.listeners;

import app.callback.PickerDialogFragment;
import android.content.DialogInterface;

import app.util3.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final PickerDialogFragment dialog;

    public DialogCancelListener(PickerDialogFragment pickerDialogFragment) {
        this.dialog = pickerDialogFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PickerDialogFragment dialog = this.dialog;
        Intrinsics.checkParameter("this$0", dialog);
        dialog.cancel();
    }
}
