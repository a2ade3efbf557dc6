/*
 * Handles clicks in the image dialog. It loads the chosen image as a Bitmap through the activity's
 * content resolver, decodes it with decodeBitmap and passes the result to handleResult. Load
 * failures are reported through showError. When the dialog calls requestPermission, it also
 * requests the activity's permissions.
 */
package app.qr.ui;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import chtgupta.qrutils.qractivity.QRActivity;
import androidx.core.app.ActivityCompat;
import gallery.ImageDialogFragment;
import gallery.ImageItem;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ImageClickHandler implements ImageDialogFragment.ImageDialogListener {
    public final GalleryDialogCallback owner;
    public final List images;

    public ImageClickHandler(GalleryDialogCallback owner, ArrayList images) {
        this.owner = owner;
        this.images = images;
    }

    @Override
    public void onImageClick(View v, int index) {
        try {
            // index must lie within images, the same list the dialog was built from. An
            // out-of-range index throws IndexOutOfBoundsException, which neither catch clause
            // handles.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(owner.activity.getContentResolver(),
                    ((ImageItem) images.get(index)).uri);
            QRActivity Activity = this.owner.activity;
            Activity.handleResult(Activity.decodeBitmap(bitmap));

        } catch (FileNotFoundException e) {
            // The FileNotFoundException clause must come before IOException because it is a
            // subclass: in the reverse order the narrower catch would be unreachable and would not
            // compile.
            e.printStackTrace();
            owner.activity.showError("FileNotFoundException");
        } catch (IOException e) {
            e.printStackTrace();
            owner.activity.showError("IOException");
        }
    }

    @Override
    public void requestPermission() {
        // The activity's permission-result callback receives request code 101, which tells it the
        // request came from here.
        ActivityCompat.requestPermissions(owner.activity, owner.activity.permissions, 101);
    }

}
