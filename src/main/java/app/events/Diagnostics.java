/*
 * Holds a shared instance, a tag taken from the class name and a global on/off flag.
 */
package app.events;

public final class Diagnostics {

    public static final Diagnostics INSTANCE = new Diagnostics();

    public static final String TAG = Diagnostics.class.getCanonicalName();

    public static boolean enabled;
}
