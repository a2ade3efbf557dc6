package rx.subject;

/**
 * A subject that SerializedSubject can wrap: its events are then delivered one at a time.
 */
public abstract class SourceSubject<T> extends Subject<T> {
}
