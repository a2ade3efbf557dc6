package app.collections;

import java.util.Collection;

/** Array helpers of MiscUtils' set builders. */
public final class List {
    private List() {
    }

    /** Adds every element of the array to the collection, in array order; returns the collection. */
    public static <C extends Collection<Object>> C copyToArrayOfAny(C destination, Object[] elements) {
        for (Object element : elements) {
            destination.add(element);
        }
        return destination;
    }
}
