/*
 * Declares a no-argument apply that returns Object and may throw; none of its seven type
 * parameters appears in a signature.
 */
package app.signup.functional;

public interface ThrowingSupplier7<T1, T2, T3, T4, T5, T6, R>
{
    Object apply() throws Exception;
}
