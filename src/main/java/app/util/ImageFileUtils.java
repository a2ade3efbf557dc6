package app.util;

import android.content.Context;
import android.net.Uri;

import app.login.DatePickerStyler;

/**
 * The picked-image file helpers under the names the upload screen's picker callback
 * (ImageSelectionCallback) calls; the work is DatePickerStyler's.
 */
public final class ImageFileUtils {
    private ImageFileUtils() {
    }

    /** The file-system path of a picked image; a content URI is first copied to the app's storage. */
    public static String getPath(Context context, Uri uri) {
        return DatePickerStyler.getPathFromUri(context, uri);
    }

    /** The picked image's path as a plain file-system path (a "file:" path loses its scheme). */
    public static String prepareImagePath(Context context, String path) {
        return DatePickerStyler.resolveFilePath(context, path);
    }
}
