// Stand-in for com.google.firebase:firebase-sessions (SessionEvent), which no registry serves: one
// session event as it is logged (its type and the id of its session).
package com.google.firebase.sessions;

public final class SessionEvent {
    public final String eventType;
    public final String sessionId;

    public SessionEvent(String eventType, String sessionId) {
        this.eventType = eventType;
        this.sessionId = sessionId;
    }
}
