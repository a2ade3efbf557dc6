/*
 * Declares an empty interface with two type parameters and no methods.
 */
package app.signup.functional;

public interface ThrowingBiMarker<T1, T2>
{
}
