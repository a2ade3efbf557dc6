/*
 * Answers the image dialog's events for a list of gallery items. A click forwards the chosen
 * item's uri to the activity's imagePickCallback. A permission request first sets the activity's
 * mediaPermissionCallback, then launches its mediaPermissionLauncher with both media permissions.
 */
package app.upload2;

import android.view.View;

import com.bribemex.ui.base.BaseAppCompatActivity;

import app.callback.ResultDispatcher;

import gallery.ImageDialogFragment.ImageDialogListener;
import gallery.ImageItem;

import java.util.ArrayList;
import java.util.List;

public final class GalleryClickListener implements ImageDialogListener {
    public final BaseAppCompatActivity<?> activity;
    public final List<ImageItem> items;
    public GalleryClickListener(final BaseAppCompatActivity<?> activity, final ArrayList<ImageItem> values){
        items = values;
        this.activity = activity;
    }

    @Override
    public final void requestPermission() {
        // Requests full image access and partial, user-selected access together in one launch.
        // The grant map goes to ResultDispatcher kind 7 (picker, or the selection dialog).
        activity.mediaPermissionCallback = new ResultDispatcher(7, activity);
        activity
            .mediaPermissionLauncher
            .launch(
        new String[]{
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        } );
    }

    @Override
    public final void onImageClick(final View view, final int pos) {
        // pos indexes items directly, so a position outside the list makes List.get throw
        // IndexOutOfBoundsException.
        final var value = items.get(pos);
        final var callback =
      activity.imagePickCallback;
        // When no pick callback is registered, the click is ignored.
        if (callback != null){
            callback.onImageSelected(value.uri);
        }
    }
}
