package app.ui.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FetchedAppGateKeepersManager;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The Facebook gatekeepers (server-side switches) of the app, as the copied SDK code fetches
 * them (SwitchTaskB kind 1, SwitchTaskD kind 1): fetched from the Graph API, parsed into the
 * SDK's own gatekeeper store (FetchedAppGateKeepersManager), and then the waiting callbacks are
 * told.
 */
public final class GatekeeperStore {
    public static final GatekeeperStore INSTANCE = new GatekeeperStore();

    /** When the gatekeepers were last fetched with a non-empty answer (System.currentTimeMillis). */
    public static volatile long lastFetchTime;
    /** Whether a fetch is running. */
    public static final AtomicBoolean loading = new AtomicBoolean(false);

    /** The callers that wait for the gatekeepers; notifyCallbacks tells and removes them. */
    public static final ConcurrentLinkedQueue<FetchedAppGateKeepersManager.Callback> callbacks =
            new ConcurrentLinkedQueue<>();

    private GatekeeperStore() {
    }

    /** Asks the Graph API for the app's gatekeepers; an empty object when it gives none. */
    public static JSONObject fetchGatekeepers() {
        Bundle parameters = new Bundle();
        parameters.putString("platform", "android");
        parameters.putString("sdk_version", FacebookSdk.getSdkVersion());
        parameters.putString("fields", "gatekeepers");
        GraphRequest request = GraphRequest.newGraphPathRequest(null, "app/mobile_sdk_gk", null);
        request.setParameters(parameters);
        JSONObject answer = request.executeAndWait().getJSONObject();
        return answer != null ? answer : new JSONObject();
    }

    /** Takes the fetched gatekeepers of applicationId into the SDK's gatekeeper store. */
    public static void parseGatekeepers(String applicationId, JSONObject gatekeepers) {
        FetchedAppGateKeepersManager.parseAppGateKeepersFromJSON$facebook_core_release(applicationId, gatekeepers);
    }

    /** Tells each waiting callback, on the main thread, that the gatekeepers are loaded. */
    public static void notifyCallbacks() {
        Handler handler = new Handler(Looper.getMainLooper());
        FetchedAppGateKeepersManager.Callback callback;
        while ((callback = callbacks.poll()) != null) {
            FetchedAppGateKeepersManager.Callback waiting = callback;
            handler.post(waiting::onCompleted);
        }
    }
}
