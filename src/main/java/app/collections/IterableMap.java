package app.collections;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Iterator;
import java.util.Map;

/**
 * androidx's SafeIterableMap (a map in the order its keys were added, that may change while it is
 * iterated), whose iterator is a MapIterator, as SwitchTaskA walks it.
 */
public class IterableMap<K, V> extends SafeIterableMap<K, V> {

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new MapIterator<>(super.iterator());
    }

    /** The map's own iterator, under the name its callers cast to. */
    public static final class MapIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> entries;

        MapIterator(Iterator<Map.Entry<K, V>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return entries.next();
        }
    }
}
