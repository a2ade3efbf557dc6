/*
 * Cancels a dialog when run, and does nothing if the dialog is no longer showing, so it can be
 * posted to run later without the caller checking the dialog's state first.
 */
package app.qr.ui;

import android.app.Dialog;

public final class DialogDismissRunnable implements Runnable {
    public final Dialog dialog;

    public DialogDismissRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        } catch (IllegalArgumentException e) {
            // Ignore
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
