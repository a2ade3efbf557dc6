// Stand-in for com.google.firebase:firebase-perf (v1.ApplicationProcessState, a protobuf enum),
// which no registry serves. Whether the app was in the foreground or the background when a metric
// was taken (GaugeManager, TransportManager).
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND
}
