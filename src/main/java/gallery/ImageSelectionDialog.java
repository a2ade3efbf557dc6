package gallery;

import android.app.Activity;
import android.app.AlertDialog;

import com.feo.bribemex.prd.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the member to choose photos from the gallery; the positive button runs the given action
 * (the system photo picker). Whoever lists the photos that came back implements SelectionListener.
 */
public final class ImageSelectionDialog {
    public interface SelectionListener {
        void onImagesSelected(ArrayList<ImageItem> images);
    }

    private ImageSelectionDialog() {
    }

    public static void show(Activity activity, Function0<Unit> onSelect) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.select_images)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onSelect.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
