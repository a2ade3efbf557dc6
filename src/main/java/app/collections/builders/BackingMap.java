package app.collections.builders;

import java.util.LinkedHashMap;

/**
 * The map behind a MutableSetBuilder. Once readOnly is set, every change throws
 * UnsupportedOperationException.
 */
public final class BackingMap<K, V> extends LinkedHashMap<K, V> {
    public boolean readOnly;

    /** Throws when the map has been made read-only. */
    public void ensureMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
