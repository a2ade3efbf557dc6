/*
 * A click listener that cancels a given dialog if it is showing and then forwards the click to an
 * optional second listener. showWebPopup creates it with type 0 for its button.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import app.util3.Intrinsics;

public final class DismissClickListener implements android.view.View.OnClickListener {

    /**
     * Chooses the switch branch in onClick. Both branches take the same steps, so every int value
     * gives the same result.
     */
    public final int type;
    public final Dialog dialog;
    /**
     * May be null, in which case a click only cancels the dialog.
     */
    public final android.view.View.OnClickListener listener;

    public DismissClickListener(Dialog dialog, android.view.View.OnClickListener onClickListener, int i) {
        this.type = i;
        this.dialog = dialog;
        this.listener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0: {
                Dialog dialog = this.dialog;
                android.view.View.OnClickListener onClickListener = this.listener;
                Intrinsics.f("$dialog", dialog);
                // The isShowing check skips cancelling a dialog that is already gone. Because
                // cancelling comes first, the forwarded listener runs after the dialog has started
                // closing.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                }
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                android.view.View.OnClickListener onClickListener = this.listener;
                Intrinsics.f("$dialog", dialog);
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    break;
                }
                break;
            }
        }
    }
}
