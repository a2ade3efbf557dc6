package app.sort;

import java.util.Comparator;

import app.util3.Intrinsics;

/**
 * Raw Comparator: order follows compareTo, and both arguments must be Comparable
 * instances.
 */
public final class OrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // A non-Comparable argument throws ClassCastException here.
        Comparable first = (Comparable) obj;
        Comparable second = (Comparable) obj2;
        Intrinsics.checkNotNullExpressionValue("o2", second);
        return first.compareTo(second);
    }
}
