/*
 * A Kotlin Function that also reports how many arguments it takes.
 */
package app.util3;

import kotlin.Function;

public interface FunctionWithArity<R> extends Function<R> {
    int getArity();
}
