package collection;

import java.util.Arrays;
import java.util.Objects;

/**
 * A small map kept as two parallel arrays in insertion order, so entries can be read by index
 * (keyAt, valueAt, up to size) as well as by key.
 */
public final class IndexedArrayMap<K, V> {
    public int size;
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];

    private int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @SuppressWarnings("unchecked")
    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) values[index] : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public K keyAt(int index) {
        return (K) keys[index];
    }

    @SuppressWarnings("unchecked")
    public V valueAt(int index) {
        return (V) values[index];
    }

    /** Equal when both hold the same keys with equal values, in any order. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndexedArrayMap)) {
            return false;
        }
        IndexedArrayMap<?, ?> other = (IndexedArrayMap<?, ?>) o;
        if (other.size != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int j = other.indexOfKey(keys[i]);
            if (j < 0 || !Objects.equals(values[i], other.values[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keys[i]).append('=').append(values[i]);
        }
        return sb.append('}').toString();
    }
}
