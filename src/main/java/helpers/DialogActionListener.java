package helpers;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button: kind 1 dismisses the dialog and then hands the click on to the given listener.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;

    public final View.OnClickListener listener;

    public final int kind;

    public DialogActionListener(Dialog dialog, View.OnClickListener listener, int kind) {
        this.dialog = dialog;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
