// Stand-in for com.google.firebase:firebase-config (internal.ConfigFetchHandler), which no registry
// serves. Only what the app names: the type of a fetch's answer, which its continuations take
// (app/util/ModeDispatcher.kt, TaggedCallbackDispatcher.kt). Nothing is fetched (see
// FirebaseRemoteConfig: the values are the in-app defaults).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {

    /** The answer of one fetch. */
    public static class FetchResponse {
    }
}
