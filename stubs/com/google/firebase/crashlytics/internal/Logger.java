// Stand-in for com.google.firebase:firebase-crashlytics (internal.Logger), which no registry
// serves. Only the members the code calls: the shared logger b, debug lines through b(...) and
// warnings through f(...), both written to the device log under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public static final Logger b = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Debug line; the throwable may be null. */
    public void b(String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, throwable);
        }
    }

    /** Warning line; the throwable may be null. */
    public void f(String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }
}
