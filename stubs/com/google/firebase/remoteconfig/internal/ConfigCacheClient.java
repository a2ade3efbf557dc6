// Stand-in for com.google.firebase:firebase-config (internal.ConfigCacheClient), which no registry
// serves: a set of config values held in memory (c, null until one is put) over its file (b).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public final class ConfigCacheClient {
    public final ConfigStorageClient b;
    public Task<ConfigContainer> c;

    public ConfigCacheClient(ConfigStorageClient storage) {
        this.b = storage;
    }
}
