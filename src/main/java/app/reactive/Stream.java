package app.reactive;

/**
 * A source that Provider2 hands out; observers subscribe to it.
 */
public interface Stream<T> extends ObservableSource<T> {
}
