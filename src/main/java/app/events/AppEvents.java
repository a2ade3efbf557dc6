package app.events;

import com.facebook.appevents.SessionEventsState;

/** The app events of one AppIdPair that wait to be sent (the Facebook SDK's SessionEventsState). */
public final class AppEvents {
    public final SessionEventsState state;

    public AppEvents(SessionEventsState state) {
        this.state = state;
    }
}
