// Stand-in for com.google.firebase:firebase-crashlytics (internal.CrashlyticsNativeComponent), which
// no registry serves. The native crash reporter is not rebuilt: the type only lets a provider of
// it be handed on (nothing calls a member of it).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
