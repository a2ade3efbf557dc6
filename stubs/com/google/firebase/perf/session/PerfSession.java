// Stand-in for com.google.firebase:firebase-perf (session.PerfSession), which no registry serves.
// One performance session of the app, known by its id.
package com.google.firebase.perf.session;

public final class PerfSession {
    public final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }
}
