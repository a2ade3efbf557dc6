/*
 * Declares a one-argument boolean test that may throw any exception.
 */
package app.signup.functional;

public interface ThrowingPredicate<T>
{
    boolean test(T t) throws Exception;
}
