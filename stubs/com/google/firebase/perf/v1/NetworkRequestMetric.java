// Stand-in for com.google.firebase:firebase-perf (v1.NetworkRequestMetric, a protobuf message),
// which no registry serves. One measured network request, put into a PerfMetric by PerfMetric.P
// (SwitchTaskB); the app reads none of its fields.
package com.google.firebase.perf.v1;

public final class NetworkRequestMetric {
}
