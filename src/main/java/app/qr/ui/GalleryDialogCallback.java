/*
 * Receives the images picked in an ImageSelectionDialog and shows them in an ImageDialogFragment.
 * Clicks in that fragment go to an ImageClickHandler that keeps this callback, and through it the
 * QRActivity, so a chosen image can be decoded by the activity.
 */
package app.qr.ui;

import android.app.Dialog;
import android.os.Bundle;

import chtgupta.qrutils.qractivity.QRActivity;
import gallery.ImageDialogFragment;
import gallery.ImageSelectionDialog;

import java.util.ArrayList;

public final class GalleryDialogCallback implements ImageSelectionDialog.SelectionListener {
    public final QRActivity activity;

    public GalleryDialogCallback(QRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesSelected(ArrayList images) {
        ImageClickHandler clickHandler = new ImageClickHandler(this, images);
        ImageDialogFragment dialogFragment = new ImageDialogFragment();
        Bundle bundle = new Bundle();
        // Copies the list into a new ArrayList before putting it into the bundle. The fragment's
        // arguments and the list held by the click handler are then separate objects.
        ArrayList clonedList = new ArrayList(images);
        bundle.putSerializable("image_list", clonedList);
        dialogFragment.setArguments(bundle);
        dialogFragment.listener = clickHandler;
        dialogFragment.setCancelable(true);
        // getDialog() is null until the fragment creates its dialog, which does not happen before
        // show(). The fragment-level setCancelable above covers the dialog it creates later.
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }

        dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag());
    }

}
