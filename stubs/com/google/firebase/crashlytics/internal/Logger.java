// Stand-in for com.google.firebase:firebase-crashlytics (internal Logger), which no registry
// serves. The shared Crashlytics logger as the app calls it: b(...) writes a debug line and
// f(...) a warning, both to the device log under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    /** The logger that Crashlytics code shares. */
    public static final Logger b = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** A debug line, with the throwable's stack trace when there is one. */
    public void b(String text, Throwable throwable) {
        Log.d(tag, text, throwable);
    }

    /** A warning, with the throwable's stack trace when there is one. */
    public void f(String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }
}
