package app.image.cache;

import resource.DecodedResource;

/**
 * Writes decoded resources to files.
 */
public interface ResourceEncoder<T> extends FileEncoder<DecodedResource<T>> {

    /**
     * Chooses the EncodeStrategy that fits the given options.
     */
    EncodeStrategy createEncodeStrategy(Options options);
}
