// Stand-in for com.google.firebase:firebase-crashlytics (FirebaseCrashlytics), which no registry
// serves. Only the members the app calls. Nothing is uploaded: log lines and recorded exceptions
// go to the device log and are kept in memory (the newest 64 of each).
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int KEEP = 64;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Deque<String> logs = new ArrayDeque<>();
    private final Deque<Throwable> exceptions = new ArrayDeque<>();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        Log.d(TAG, message);
        keep(logs, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException: null throwable ignored");
            return;
        }
        Log.e(TAG, "recorded non-fatal exception", throwable);
        keep(exceptions, throwable);
    }

    /** What has been logged and recorded so far, oldest first. */
    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }

    private static <T> void keep(Deque<T> deque, T item) {
        deque.addLast(item);
        while (deque.size() > KEEP) {
            deque.removeFirst();
        }
    }
}
