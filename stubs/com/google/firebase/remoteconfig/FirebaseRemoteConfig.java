// Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig), which no registry
// serves. Only the members the app calls. Nothing is fetched from a server: the values are the
// in-app defaults that ship with the app in res/xml/remote_config_defaults.xml (the
// <defaultsMap><entry><key/><value/></entry></defaultsMap> format). fetch() stages them and
// activate() makes the staged values the ones getString() answers with.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    static final String DEFAULTS_XML = "remote_config_defaults";
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private Map<String, String> defaults;
    private Map<String, String> staged;
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /** The A/B testing experiments that fetched values bring (none here: nothing is fetched). */
    public final FirebaseABTesting a = new FirebaseABTesting();
    /** The cache of fetched values, over its file in the app's files. */
    public final ConfigCacheClient c;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.c = new ConfigCacheClient(new ConfigStorageClient(context, "frc_fetch.json"));
    }

    /** The experiments of a fetched value set, each as a map of its string fields. */
    public static List<Map<String, String>> h(JSONArray experiments) throws JSONException {
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> fields = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, experiment.getString(key));
            }
            out.add(fields);
        }
        return out;
    }

    /**
     * The Application comes from the platform's ActivityThread by reflection, so no FirebaseApp
     * has to be initialized first; Firebase's getInstance instead takes the default FirebaseApp
     * and throws when there is none.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(currentApplication());
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Stages the shipped values; minimumFetchIntervalInSeconds has nothing to throttle here. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        staged = new HashMap<>(defaults());
        return Tasks.forResult(null);
    }

    /** True when staged values were made active, false when there was nothing staged. */
    public synchronized Task<Boolean> activate() {
        if (staged == null) {
            return Tasks.forResult(false);
        }
        // Each fetch stages afresh, so fetch then activate (or fetchAndActivate) gives true every
        // time in this stub; Firebase gives false when the fetched values were already activated
        // by an earlier call.
        active.clear();
        active.putAll(staged);
        staged = null;
        return Tasks.forResult(true);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        fetch(settings.getMinimumFetchIntervalInSeconds());
        return activate();
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            // The fallback reads res/xml/remote_config_defaults.xml on its own; Firebase falls
            // back only to defaults that the app set with setDefaultsAsync.
            value = defaults().get(key);
        }
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    private Map<String, String> defaults() {
        if (defaults == null) {
            defaults = readDefaults(context);
        }
        return defaults;
    }

    static Map<String, String> readDefaults(Context context) {
        Map<String, String> out = new HashMap<>();
        if (context == null) {
            return out;
        }
        int id = context.getResources().getIdentifier(DEFAULTS_XML, "xml", context.getPackageName());
        if (id == 0) {
            Log.w(TAG, "no res/xml/" + DEFAULTS_XML + ".xml: every key reads as empty");
            return out;
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        out.put(key, value != null ? value : DEFAULT_VALUE_FOR_STRING);
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "could not read res/xml/" + DEFAULTS_XML + ".xml", e);
        }
        return out;
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no Application to read the remote config defaults from", e);
        }
    }
}
