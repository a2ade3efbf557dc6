// Stand-in for com.google.firebase:firebase-config (ConfigRealtimeHttpClient), which no registry
// serves: the client of the realtime config-update stream. Only the members the app calls. It
// opens nothing by itself; it names the stream's URL (given when it is made) and puts the
// installation's id and auth token on a connection to it.
package com.google.firebase.remoteconfig.internal;

import java.net.HttpURLConnection;
import java.net.URL;

public class ConfigRealtimeHttpClient {
    /** The waits between reconnection attempts, in minutes, growing after each failure. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    private final URL url;

    public ConfigRealtimeHttpClient(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }

    /** Marks the connection as this installation's: its id and auth token go in the headers. */
    public void setRequestParams(HttpURLConnection connection, String installationId, String authToken) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", authToken);
        connection.setRequestProperty("X-Goog-Firebase-Installation-Id", installationId);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
    }
}
