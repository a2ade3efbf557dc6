/*
 * Stores option values in an IndexedArrayMap keyed by Option, whose equality uses only the key
 * string, and serves as a cache Key. get prefers a stored value and otherwise returns the option's
 * default. updateDiskCacheKey feeds each stored pair through that option's own Updater. equals and
 * hashCode come from the map alone, so two instances holding equal values compare equal.
 */
package app.image.cache;

import collection.IndexedArrayMap;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A collection of {@link Option}s and their values.
 */
public final class Options implements Key {
    public final IndexedArrayMap<Option<?>, Object> values = new IndexedArrayMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is checked first so that a value explicitly stored as null comes back as
        // null instead of the default.
        return values.containsKey(option)
                ? (T) values.getOrDefault(option, null)
                : option.defaultValue;
    }

    @Override
    public String toString() {
        return new StringBuilder("Options{values=").append(values).append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        for (int i = 0; i < values.size; i++) {
            Option<Object> option = (Option<Object>) values.keyAt(i);
            Object value = values.valueAt(i);
            Option.Updater<Object> updater = option.updater;
            // The key bytes are computed once and cached on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, md);
        }
    }
}
