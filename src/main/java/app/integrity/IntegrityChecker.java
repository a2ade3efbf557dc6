/*
 * Asks the native security bridge to classify a string with its integrity-detection model and
 * reports whether anything was flagged. check delegates to getIntegrityResult. Both methods return
 * early when CrashSafeGuard reports this instance as crashing, and both pass any throwable to
 * CrashSafeGuard.handleThrowable instead of letting it propagate. A shared instance lives in a
 * static field.
 */
package app.integrity;

import app.callbacks.NativeSecurityBridge;

import app.safety.CrashSafeGuard;

public final class IntegrityChecker {
    public static final IntegrityChecker instance = new IntegrityChecker();
    public static boolean integrityChecked = false;
    public static boolean integrityFailed = false;

    /**
     * Returns false when the guard trips or a throwable is caught; otherwise true for any result
     * other than the string none.
     */
    public final boolean check(String input) {
        if (CrashSafeGuard.isCrashing(this)) {
            return false;
        }
        try {
            return !"none".equals(getIntegrityResult(input));
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(this, th);
        }
        return false;
    }

    // Runs the integrity detection model on the input; "none" means nothing was detected.
    private String getIntegrityResult(String input) {
        if (CrashSafeGuard.isCrashing(this)) {
            return null;
        }
        try {
            String result;
            // Sends one row of 30 zero-valued features, with the input as the only text entry.
            float[][] fArr = new float[1][];
            fArr[0] = new float[30];
            for (int i = 0; i < 30; i++) {
                fArr[0][i] = 0.0f;
            }
            String[] strArr = NativeSecurityBridge.predict(
                    NativeSecurityBridge.DetectionMode.MTML_INTEGRITY_DETECT,
                    fArr,
                    new String[]{input}
            );
            // A null array or a null first entry becomes none; an empty array throws at index 0
            // and ends in the catch, which returns null.
            if (strArr != null) {
                result = strArr[0];
                if (result == null) {
                    result = "none";
                }
            } else {
                result = "none";
            }
            return result;
        } catch (Throwable th) {
            CrashSafeGuard.handleThrowable(this, th);
            return null;
        }
    }
}
