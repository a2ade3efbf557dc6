// Stand-in for com.google.firebase:firebase-config (internal.ConfigContainer), which no registry
// serves: one set of config values as fetched; d is its list of A/B testing experiments.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public final class ConfigContainer {
    public final JSONArray d;

    public ConfigContainer(JSONArray abtExperiments) {
        this.d = abtExperiments;
    }
}
