package app.disposables;

/**
 * A hash set with open addressing (linear probing) over one array, so adding and removing need no
 * entry objects. Callers may walk the slot array d directly, skipping empty (null) slots, and may
 * probe it themselves with the same hash spreading before removing a slot through b.
 */
public final class OpenHashSet<T> {
    private static final float LOAD_FACTOR = 0.75f;

    /** The slot mask: the array's length minus one. */
    public int a;
    /** The slots; null marks an empty one. */
    public Object[] d;
    private int size;
    private int maxSize;

    public OpenHashSet() {
        int capacity = 16;
        this.a = capacity - 1;
        this.d = new Object[capacity];
        this.maxSize = (int) (capacity * LOAD_FACTOR);
    }

    /** Adds value; false when an equal value is already held. */
    public boolean a(T value) {
        Object[] keys = d;
        int mask = a;
        int pos = mix(value.hashCode()) & mask;
        Object current = keys[pos];
        while (current != null) {
            if (current.equals(value)) {
                return false;
            }
            pos = (pos + 1) & mask;
            current = keys[pos];
        }
        keys[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /**
     * Empties slot pos and moves later entries of the same probe run back, so that every entry stays
     * reachable from its home slot.
     */
    public boolean b(int pos, int mask, Object[] keys) {
        size--;
        while (true) {
            int last = pos;
            pos = (pos + 1) & mask;
            Object current;
            while (true) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                int home = mix(current.hashCode()) & mask;
                // The entry may fill the gap when its home slot is not cyclically within (last, pos].
                boolean movable = last <= pos ? (home <= last || home > pos) : (home <= last && home > pos);
                if (movable) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            keys[last] = current;
        }
    }

    private void rehash() {
        Object[] old = d;
        int capacity = old.length * 2;
        int mask = capacity - 1;
        Object[] keys = new Object[capacity];
        for (Object entry : old) {
            if (entry != null) {
                int pos = mix(entry.hashCode()) & mask;
                while (keys[pos] != null) {
                    pos = (pos + 1) & mask;
                }
                keys[pos] = entry;
            }
        }
        this.a = mask;
        this.d = keys;
        this.maxSize = (int) (capacity * LOAD_FACTOR);
    }

    /** The same spreading as the callers' own probe: multiply by the golden ratio, fold the halves. */
    static int mix(int hash) {
        int h = hash * -1640531527;
        return h ^ (h >>> 16);
    }
}
