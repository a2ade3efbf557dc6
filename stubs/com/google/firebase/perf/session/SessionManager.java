// Stand-in for com.google.firebase:firebase-perf (session.SessionManager), which no registry
// serves. Keeps the app's context and its current performance session; a(...) is the step that
// SwitchTaskC runs once the app's context is known.
package com.google.firebase.perf.session;

import android.content.Context;

public final class SessionManager {
    public Context appContext;
    public PerfSession perfSession;

    /** Takes the app's context for the manager and makes session its current one. */
    public static void a(SessionManager sessionManager, Context context, PerfSession session) {
        sessionManager.appContext = context.getApplicationContext();
        sessionManager.perfSession = session;
    }
}
