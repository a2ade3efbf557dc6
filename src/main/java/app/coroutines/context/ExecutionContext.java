package app.coroutines.context;

/** The context a coroutine runs in: its elements, each found by its key. */
public interface ExecutionContext {
    /** The element stored under key, or null when this context has none. */
    <E> E get(Key<E> key);

    /** The key of one kind of context element. */
    interface Key<E> {
    }
}
