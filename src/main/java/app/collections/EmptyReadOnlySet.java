package app.collections;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The one shared empty read-only set (MiscUtils.setOf with no elements). */
public final class EmptyReadOnlySet extends AbstractSet<Object> implements Serializable {
    public static final EmptyReadOnlySet INSTANCE = new EmptyReadOnlySet();

    private EmptyReadOnlySet() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    // A deserialized copy is the shared instance again.
    private Object readResolve() {
        return INSTANCE;
    }
}
