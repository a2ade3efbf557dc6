package app.image.cache;

import java.io.IOException;

import app.image.resource.DecodedResource;

/**
 * Decodes a source (a stream, a file...) into a resource of the requested size.
 */
public interface ResourceDecoder<T, Z> {
    /** Whether this decoder can decode the given source with these options. */
    boolean handles(T source, Options options) throws IOException;

    /** Decodes the source, scaled towards width x height; null when it cannot be decoded. */
    DecodedResource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
