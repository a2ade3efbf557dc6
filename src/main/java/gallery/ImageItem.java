package gallery;

import android.net.Uri;

import java.io.Serializable;

/** One picked image, by its content URI. It travels in the image dialog's arguments. */
public final class ImageItem implements Serializable {
    private final String uriText;
    public transient Uri uri;

    public ImageItem(Uri uri) {
        this.uri = uri;
        this.uriText = uri.toString();
    }

    private Object readResolve() {
        return new ImageItem(Uri.parse(uriText));
    }
}
