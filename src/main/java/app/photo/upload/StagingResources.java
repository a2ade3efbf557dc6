/*
 * Builds a POST GraphRequest to "me/staging_resources" whose single "file" parameter carries the
 * image with no MIME type given. A file Uri with a path is opened as a ParcelFileDescriptor, while
 * a content Uri is attached as it is. The response goes to the caller's callback, and the request
 * is only built here, not executed.
 */
package app.photo.upload;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import app.callback.FragmentResult;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import app.ui.listeners.JsonParser;
import app.ui.listeners.ResponseCallback;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileNotFoundException;

/** Builds requests that post an image file or content Uri to "me/staging_resources". */
public final class StagingResources {

  public static final GraphRequest createStagingRequest(AccessToken accessToken,
      Uri imageUri, ResponseCallback callback) throws FileNotFoundException {
    String path = imageUri.getPath();
    JsonParser parser = JsonParser.INSTANCE;

    Bundle parameters;
    GraphRequest.ParcelableResourceWithMimeType<?> attachment;
    // The scheme comparison ignores case. A file Uri with a null path fails both tests and reaches
    // the throw below.
    if (StringsKt.equals("file", imageUri.getScheme(), true) && path != null) {
      // Throws FileNotFoundException, which the method declares, when the path cannot be opened.
      ParcelFileDescriptor ifd = ParcelFileDescriptor.open(new File(path), 268435456);
      attachment = new GraphRequest.ParcelableResourceWithMimeType<>(ifd, null);
      parameters = new Bundle(1);
      parameters.putParcelable("file", attachment);
      return new GraphRequest(accessToken, "me/staging_resources", parameters,
          HttpMethod.POST, callback);
    } else if (StringsKt.equals("content", imageUri.getScheme(), true)) {
      attachment = new GraphRequest.ParcelableResourceWithMimeType<>(imageUri, null);
      parameters = new Bundle(1);
      parameters.putParcelable("file", attachment);
      return new GraphRequest(accessToken, "me/staging_resources", parameters,
          HttpMethod.POST, callback);
    } else {
      // Any scheme other than file or content, including a null scheme, ends here.
      throw new FragmentResult("The image Uri must be either a file:// or content:// Uri");
    }
  }
}
