/*
 * Declares a one-argument function whose apply may throw any exception.
 */
package app.signup.functional;

public interface ThrowingFunction<T, R>
{
    R apply(T t) throws Exception;
}
