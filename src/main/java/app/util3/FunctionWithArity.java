package app.util3;

import app.functions.Func;

public interface FunctionWithArity<R> extends Func<R> {
    /**
     * Returns how many parameters the referenced function takes.
     */
    int getArity();
}
