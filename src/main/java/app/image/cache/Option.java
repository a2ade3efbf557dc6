package app.image.cache;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * An option identified by its key, with a default value and an {@link Updater} for digests.
 *
 * @param <T> The type of data that this option can accept.
 */
public final class Option<T> {
    /**
     * Shared no-op updater. Options built with it add nothing to a disk cache key, so their values
     * never change the digest.
     */
    public static final Updater EMPTY_UPDATER = new Updater() {
        @Override
        public void update(byte[] keyBytes, Object value,
                MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    /**
     * Filled lazily by Options.updateDiskCacheKey and volatile so other threads see it. Two
     * threads racing on first use each store equal bytes.
     */
    public volatile byte[] keyBytes;
    public final T defaultValue;
    public final String key;
    public final Updater<T> updater;

    public static <T> Option<T> of(String key, T value) {
        return new Option<T>(key, value, Option.<T>emptyUpdater());
    }

    public Option(String key, T defaultValue, Updater<T> updater) {
        // The key must be non-empty because it alone decides equality and hash code.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @SuppressWarnings("unchecked")
    private static <T> Updater<T> emptyUpdater() {
        // The unchecked cast holds because the no-op updater never reads the value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;

            // Only keys are compared. Options with the same key but different defaults or updaters
            // are equal and replace each other in Options.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Option{key='").append(key).append('\'').append('}').toString();
    }

    /**
     * Updates a digest with an option's key bytes and value, see
     * {@link Key#updateDiskCacheKey(MessageDigest)}.
     *
     * @param <T> The type of data that the {@link Option} accepts.
     */
    public interface Updater<T> {
        /**
         * Update the given digest.
         *
         * @param keyBytes The bytes of the {@link Option}'s key.
         * @param value   The value that will be used to update the digest
         * @param messageDigest The digest being updated.
         */
        void update(byte[] keyBytes, T value,
                MessageDigest messageDigest);
    }
}
