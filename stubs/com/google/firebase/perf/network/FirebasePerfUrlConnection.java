// Stand-in for com.google.firebase:firebase-perf (network.FirebasePerfUrlConnection), which no
// registry serves. Only the members the app calls. The request goes through unchanged; how long
// opening it took is written to the device log instead of being sent to Firebase.
package com.google.firebase.perf.network;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private static final String TAG = "FirebasePerf";

    private FirebasePerfUrlConnection() {}

    public static InputStream openStream(URL url) throws IOException {
        long start = System.nanoTime();
        InputStream stream = url.openStream();
        Log.d(TAG, "GET " + url + " opened in " + (System.nanoTime() - start) / 1_000_000 + " ms");
        return stream;
    }

    public static Object instrument(Object connection) throws IOException {
        if (connection instanceof URLConnection) {
            Log.d(TAG, "instrumented " + ((URLConnection) connection).getURL());
        }
        return connection;
    }
}
