package rx.subject;

import app.reactive.Observable;
import app.reactive.Observer;

/**
 * A subject both receives events through the Observer methods and passes them to subscribers attached
 * through subscribeActual.
 */
public abstract class Subject<T> extends Observable<T> implements Observer<T> {
}
