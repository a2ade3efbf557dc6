// Stand-in for com.google.firebase:firebase-crashlytics (internal.common.Utils), which no registry
// serves. a is the single background thread on which Crashlytics hands a task's outcome on to
// another task's source (SwitchTaskD kind 2).
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });

    private Utils() {
    }
}
