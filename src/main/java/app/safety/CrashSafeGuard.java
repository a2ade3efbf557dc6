package app.safety;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Crash guard for the analytics and sign-in helpers. A class or object whose guarded code threw
 * once is marked as crashing; the guarded code checks the mark and skips itself from then on, so
 * one fault does not take the app down again and again.
 */
public final class CrashSafeGuard {
    private static final String TAG = "CrashSafeGuard";
    private static final Set<Object> crashingObjects =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private CrashSafeGuard() {
    }

    /** True when the guarded code of this class or object has failed before. */
    public static boolean isCrashing(Object owner) {
        return crashingObjects.contains(owner);
    }

    /** Marks the class or object as crashing and logs the fault. */
    public static void handleThrowable(Object owner, Throwable throwable) {
        if (owner == null) {
            return;
        }
        crashingObjects.add(owner);
        Log.w(TAG, "Disabled after a fault in " + owner, throwable);
    }

    public static boolean isDisabled(Object owner) {
        return isCrashing(owner);
    }

    public static void recordFailure(Object owner, Throwable throwable) {
        handleThrowable(owner, throwable);
    }
}
