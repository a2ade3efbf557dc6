// Stand-in for com.google.firebase:firebase-sessions (SessionEvents), which no registry serves.
// SESSION_EVENT_ENCODER writes a SessionEvent as JSON (firebase-encoders-json, served).
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class SessionEvents {
    public static final DataEncoder SESSION_EVENT_ENCODER = new JsonDataEncoderBuilder()
            .registerEncoder(SessionEvent.class, (ObjectEncoder<SessionEvent>) (event, context) -> context
                    .add(FieldDescriptor.of("event_type"), event.eventType)
                    .add(FieldDescriptor.of("session_id"), event.sessionId))
            .ignoreNullValues(true)
            .build();

    private SessionEvents() {}
}
