// Stand-in for com.google.firebase:firebase-config (internal.ConfigFetchHandler), which no registry
// serves. Nothing is fetched from a server here (see FirebaseRemoteConfig); only the type of a
// fetch's answer is named by the code.
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    private ConfigFetchHandler() {}

    public static final class FetchResponse {
    }
}
