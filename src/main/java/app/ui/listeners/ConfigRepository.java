package app.ui.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.GraphRequest;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * The app settings of an application id, as the Facebook SDK fetched and stored them.
 */
public final class ConfigRepository {
    public static final ConfigRepository INSTANCE = new ConfigRepository();

    private ConfigRepository() {
    }

    /**
     * The settings of applicationId, fetched again when forceRequery is set; null when the SDK has
     * none.
     */
    public static ConfigResponse2 getConfig(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        if (settings == null) {
            return null;
        }
        return new ConfigResponse2(settings.getSdkUpdateMessage(), settings.getRestrictiveDataSetting());
    }

    /** The tag of the settings' log lines (SwitchTaskB kind 1). */
    public static final String TAG = "FetchedAppSettingsManager";

    /** The app settings fields asked of the Graph API (fetchSettings). */
    private static final String SETTINGS_FIELDS = "supports_implicit_sdk_logging,gdpv4_nux_content,"
            + "gdpv4_nux_enabled,android_dialog_configs,android_sdk_error_categories,"
            + "app_events_session_timeout,app_events_feature_bitmask,auto_event_mapping_android,"
            + "seamless_login,smart_login_bookmark_icon_url,smart_login_menu_icon_url,"
            + "restrictive_data_filter_params,aam_rules,suggested_events_setting,protected_mode_rules,"
            + "auto_log_app_events_default,auto_log_app_events_enabled,sdk_update_message";

    /** Whether the settings' SDK update warning was logged already: it is logged once (SwitchTaskB kind 1). */
    public static boolean warningLogged;

    /** The settings parsed so far, by application id (parseSettings; SwitchTaskB kind 1 reads it). */
    public static final Map<String, ConfigResponse2> settings = new ConcurrentHashMap<>();

    /** How the last load of the settings ended (SwitchTaskB kind 1 sets it). */
    public static final AtomicReference<LoadState> loadState = new AtomicReference<>(LoadState.NOT_LOADED);

    /** The callers that wait for the settings; notifyListeners tells and removes them. */
    public static final ConcurrentLinkedQueue<SettingsCallback> listeners = new ConcurrentLinkedQueue<>();

    /** The states of a load of the settings. */
    public enum LoadState {
        NOT_LOADED,
        SUCCESS,
        ERROR
    }

    /** Told on the main thread that the settings were loaded (SwitchTaskE kind 4). */
    public interface SettingsCallback {
        void onSuccess();
    }

    /** Asks the Graph API for the app's settings; an empty object when it gives none (SwitchTaskB kind 1). */
    public static JSONObject fetchSettings() {
        Bundle parameters = new Bundle();
        parameters.putString("fields", SETTINGS_FIELDS);
        GraphRequest request = GraphRequest.newGraphPathRequest(null, "app", null);
        request.setForceApplicationRequest(true);
        request.setParameters(parameters);
        JSONObject answer = request.executeAndWait().getJSONObject();
        return answer != null ? answer : new JSONObject();
    }

    /**
     * Takes the fetched settings of applicationId into the SDK's settings store and into settings;
     * returns them as the copied SDK code reads them (SwitchTaskB kind 1).
     */
    public static ConfigResponse2 parseSettings(String applicationId, JSONObject json) {
        FetchedAppSettings parsed = FetchedAppSettingsManager.INSTANCE
                .parseAppSettingsFromJSON$facebook_core_release(applicationId, json);
        ConfigResponse2 response = new ConfigResponse2(parsed.getSdkUpdateMessage(), parsed.getRestrictiveDataSetting());
        settings.put(applicationId, response);
        return response;
    }

    /**
     * Once a load has succeeded, tells each waiting listener on the main thread and removes it;
     * after a failed load they keep waiting for the next one (SwitchTaskB kind 1).
     */
    public void notifyListeners() {
        if (loadState.get() != LoadState.SUCCESS) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        SettingsCallback listener;
        while ((listener = listeners.poll()) != null) {
            handler.post(listener::onSuccess);
        }
    }
}
