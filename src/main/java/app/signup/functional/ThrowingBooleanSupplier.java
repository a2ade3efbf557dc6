/*
 * Declares a no-argument boolean supplier whose call may throw any exception.
 */
package app.signup.functional;

public interface ThrowingBooleanSupplier
{
    boolean getAsBoolean() throws Exception;
}
