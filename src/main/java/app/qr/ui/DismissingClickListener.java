/*
 * Cancels the dialog on a view click if it is still showing, then passes the click on to
 * nextListener if that is non-null; the constructor sets it to null.
 */
package app.qr.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissingClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final View.OnClickListener nextListener;

    public DismissingClickListener(Dialog dialog) {
        this.dialog = dialog;
        this.nextListener = null;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
        if (nextListener != null) {
            nextListener.onClick(v);
        }
    }
}
