package app.sort;

import java.util.Comparator;

import app.order.OrderItem;
import app.util3.Intrinsics;

/**
 * Raw Comparator: order follows OrderItem.compareTo, and both arguments must be OrderItem
 * instances.
 */
public final class OrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // A non-OrderItem argument throws ClassCastException here.
        OrderItem first = (OrderItem) obj;
        OrderItem second = (OrderItem) obj2;
        Intrinsics.checkNotNullExpressionValue("o2", second);
        return first.compareTo(second);
    }
}
