/*
 * Handles an image the user picked. It resolves the Uri to a file path, prepares the activity's
 * image file names, then opens ImageCropActivity for request code 1004 with the file, its name and
 * its storage directory.
 */
package app.upload;

import android.content.Intent;
import android.net.Uri;

import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.uploadReciept.ImageCropActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptActivity;

import app.util.ImageFileUtils;

import java.io.File;

public final class ImageSelectionCallback implements BaseAppCompatActivity.ImagePickCallback {
    public final UploadRecieptActivity activity;

    @Override
    public final void onImageSelected(Uri uri) {
        try {
            activity.filePath = ImageFileUtils.prepareImagePath(activity, ImageFileUtils.getPath(activity, uri));
            // This runs after filePath is set and before imageFileName and imageStorageDir are
            // read into the extras.
            activity.setupImageFileNames();
            Intent intent = new Intent(activity, ImageCropActivity.class);
            intent.setData(Uri.fromFile(new File(activity.filePath)));
            intent.putExtra("mFileName", activity.imageFileName);
            intent.putExtra("mStorageDir", String.valueOf(activity.imageStorageDir));
            activity.startActivityForResult(intent, 1004);
        } catch (Exception exception) {
            activity.filePath = "";
            activity.imageUri = null;
            exception.printStackTrace();
        }
    }

    public ImageSelectionCallback(UploadRecieptActivity uploadRecieptActivity) {
        activity = uploadRecieptActivity;
    }
}
