package app.image.cache;

import app.image.resource.DecodedResource;
import com.bumptech.glide.load.Key;

/** Transforms a resource to the given output size. */
public interface ResourceTransformer<T> extends Key {

  /**
   * Because it is a Key, a transformer also feeds cache keys.
   */
  DecodedResource transform(com.bumptech.glide.Glide glide, DecodedResource resource, int outWidth, int outHeight);
}
