// Stand-in for com.google.firebase:firebase-config (internal.ConfigStorageClient), which no registry
// serves: the file (b, in the app's files of context a) where a set of config values is kept.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public final class ConfigStorageClient {
    public final Context a;
    public final String b;

    public ConfigStorageClient(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
