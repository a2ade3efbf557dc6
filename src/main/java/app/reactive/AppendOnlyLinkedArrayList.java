package app.reactive;

/**
 * A list that only grows at its end, kept as linked arrays: the last slot of each array points to
 * the next one. b walks the items in order until the consumer answers true or a slot is empty.
 */
public final class AppendOnlyLinkedArrayList<T> {
    private static final int CAPACITY = 4;

    /** The first array; a caller may put an item into its first slot directly. */
    public final Object[] a;
    private Object[] tail;
    private int offset;

    public AppendOnlyLinkedArrayList() {
        this.a = new Object[CAPACITY + 1];
        this.tail = this.a;
    }

    public void a(T value) {
        if (offset == 0 && tail == a && a[0] != null) {
            offset = 1;
        }
        if (offset == CAPACITY) {
            Object[] next = new Object[CAPACITY + 1];
            tail[CAPACITY] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }

    @SuppressWarnings("unchecked")
    public void b(NonThrowingPredicate<? super T> consumer) {
        Object[] array = a;
        while (array != null) {
            for (int i = 0; i < CAPACITY; i++) {
                Object item = array[i];
                if (item == null) {
                    return;
                }
                if (consumer.test((T) item)) {
                    return;
                }
            }
            array = (Object[]) array[CAPACITY];
        }
    }

    /** Takes one item; true stops the walk. */
    public interface NonThrowingPredicate<T> {
        boolean test(T t);
    }
}
