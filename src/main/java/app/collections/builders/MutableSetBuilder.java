/*
 * A set that keeps insertion order by storing each element as a key of a BackingMap with the value
 * Boolean.TRUE. Every change goes through that map, so once the map is read-only, add, remove and
 * removal through the iterator all throw.
 */
package app.collections.builders;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A set in insertion order that is filled and then frozen (MiscUtils.initMutable marks its backing
 * map read-only).
 */
public final class MutableSetBuilder<E> extends AbstractSet<E> {
    public final BackingMap<E, Boolean> backing = new BackingMap<>();

    @Override
    public boolean add(E element) {
        // put returns the key's previous value, which is always TRUE, so null means the element is
        // new. Adding an element that is already present returns false and leaves its place in the
        // order unchanged.
        return backing.put(element, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object element) {
        return backing.remove(element) != null;
    }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public int size() {
        return backing.size();
    }

    @Override
    public Iterator<E> iterator() {
        final Iterator<E> keys = backing.keySet().iterator();
        return new Iterator<E>() {
            @Override
            public boolean hasNext() {
                return keys.hasNext();
            }

            @Override
            public E next() {
                return keys.next();
            }

            @Override
            public void remove() {
                // Removing through the key-set iterator does not pass through BackingMap.remove,
                // so the read-only check has to be made here.
                backing.ensureMutable();
                keys.remove();
            }
        };
    }
}
