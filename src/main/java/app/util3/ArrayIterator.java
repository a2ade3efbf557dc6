/*
 * Walks an array from front to back as a read-only Iterator. The index starts at 0 and always
 * names the next element to return.
 */
package app.util3;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
        Intrinsics.f("array", array);
        this.array = array;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // java.util.Iterator
    public final T next() {
        // next does not call hasNext. Past the end, the array access fails, index is stepped back
        // to stay equal to the length, and NoSuchElementException is thrown as the Iterator
        // contract requires.
        try {
            T[] elements = this.array;
            int current = this.index;
            this.index = current + 1;
            return elements[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
