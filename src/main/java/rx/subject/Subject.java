package rx.subject;

import r8.k_2;
import r8.p_2;

/**
 * A subject both receives events through the p_2 methods and passes them to subscribers attached
 * through subscribeActual.
 */
public abstract class Subject<T> extends k_2<T> implements p_2<T> {
}
