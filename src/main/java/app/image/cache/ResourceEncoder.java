/*
 * Declares encoders that write a DecodedResource to a file and choose an EncodeStrategy from
 * Options.
 */
package app.image.cache;

import app.image.resource.DecodedResource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * Writes decoded resources to files.
 */
public interface ResourceEncoder<T> extends FileEncoder<DecodedResource<T>> {

    EncodeStrategy createEncodeStrategy(Options options);
}
