/*
 * Builds the image picker dialog in code: a vertical list of ImageViews inside a ScrollView, set
 * as the content of an AlertDialog. The images come from the "image_list" argument, and each view
 * remembers its index in that list. A tap passes the view and its index to listener, then closes
 * the dialog. The positive button calls listener.requestPermission.
 */
package gallery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import com.feo.bribemex.prd.R;

import java.util.ArrayList;

/**
 * Lists the images in the "image_list" argument. Tapping one hands it to the listener
 * (onImageClick with its position); the button asks for access to more photos
 * (requestPermission).
 */
public final class ImageDialogFragment extends DialogFragment {
    public interface ImageDialogListener {
        void onImageClick(View view, int position);

        void requestPermission();
    }

    /**
     * Set by the caller after construction and not kept in the arguments; while it is null, a tap
     * only dismisses and the button does nothing.
     */
    public ImageDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Expects an ArrayList under "image_list"; with no arguments or no such key, the list
        // stays empty and the dialog shows only its button.
        ArrayList<?> images = getArguments() != null ? (ArrayList<?>) getArguments().getSerializable("image_list") : null;
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                Object image = images.get(i);
                ImageView view = new ImageView(requireContext());
                view.setAdjustViewBounds(true);
                // Items that are not ImageItem still get a view and a click position; the view
                // just shows no image.
                if (image instanceof ImageItem) {
                    view.setImageURI(((ImageItem) image).uri);
                }
                // Copied into a final local so each click lambda keeps its own index; for the
                // third image it reports 2.
                final int position = i;
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onImageClick(v, position);
                    }
                    // Dismisses after the callback runs, whether or not a listener was set.
                    dismiss();
                });
                list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        // AlertDialog closes itself after the positive button's handler runs, so requestPermission
        // is called once per press and the dialog is then gone.
        return new AlertDialog.Builder(requireContext())
                .setView(scroll)
                .setPositiveButton(R.string.select_images, (dialog, which) -> {
                    if (listener != null) {
                        listener.requestPermission();
                    }
                })
                .create();
    }
}
