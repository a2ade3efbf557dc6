package app.image.resource;

import com.bumptech.glide.load.engine.Resource;

/**
 * What a decoder or transformer of the image pipeline hands on: Glide's own resource contract
 * (the value, its class, its size in bytes, and recycle to give it back to its pool).
 */
public interface DecodedResource<T> extends Resource<T> {
}
