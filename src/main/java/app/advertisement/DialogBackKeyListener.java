/*
 * Handles key presses on a dialog: for key code 4, KeyEvent.KEYCODE_BACK, it reads the event's
 * action, but every path returns false, so no key is consumed.
 */
package app.advertisement;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int adId = AdvertisementDialogFragment.NO_ID;
        if (i != 4) {
            return false;
        }
        keyEvent.getAction();
        return false;
    }
}
