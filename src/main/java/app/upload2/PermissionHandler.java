/*
 * Handles the results of media-permission requests for the upload-receipt activity. Any granted
 * permission other than READ_MEDIA_VISUAL_USER_SELECTED opens the image picker. On denial or
 * rationale, the handler runs requestStorageAccess if partial user-selected access is held, and
 * otherwise shows the gallery-denied message dialog.
 */
package app.upload2;

import android.Manifest;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptActivity;

import listener.PermissionListener;

public final class PermissionHandler implements PermissionListener {
    public final BaseAppCompatActivity<?> activity;
  @Override
  public void onPermissionDenied(String permission){
    // When the partial grant is present, the activity's storage-access flow runs in place of the
    // denial message.
    if (BaseAppCompatActivity.hasPermissions(
    activity,
    new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}
    )) {
      // already allowed
      activity.requestStorageAccess();
    } else {
       activity.showMessageDialog(
               activity,
               activity.getString(R.string.access_to_the_photo_gallery_was_denied_upload_receipts_message)
       );
    }
  }

  @Override
  public void onPermissionRationale(String permission){
    if (BaseAppCompatActivity.hasPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED})){
      // already allowed
      activity.requestStorageAccess();
    } else {
      activity.showMessageDialog(activity,activity.getString(R.string.access_to_the_photo_gallery_was_denied_upload_receipts_message));
    }
  }

    public PermissionHandler(final UploadRecieptActivity uploadActivity){
        activity = uploadActivity;
    }

    /**
     * Tagged results need no handling here.
     */
    @Override
    public final void onResult(final String tag) {
    }

    @Override
    public final void onPermissionGranted(final String permission, final String tag) {
        // A grant of READ_MEDIA_VISUAL_USER_SELECTED alone does not open the picker here, while a
        // grant of READ_MEDIA_IMAGES does.
        if (!Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permission)){
            activity.openImagePicker();
        }
    }

}
