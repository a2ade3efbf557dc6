/*
 * Declares a no-argument apply that returns Object and may throw; none of its ten type parameters
 * appears in a signature.
 */
package app.signup.functional;

public interface ThrowingSupplier10<T1, T2, T3, T4, T5, T6, T7, T8, T9, R>
{
    Object apply() throws Exception;
}
