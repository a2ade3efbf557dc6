package app.events;

import com.facebook.appevents.AccessTokenAppIdPair;

/**
 * The key that app events are kept under: the access token and the application id they are
 * logged for (the Facebook SDK's AccessTokenAppIdPair).
 */
public final class AppIdPair {
    public final AccessTokenAppIdPair pair;

    public AppIdPair(String accessTokenString, String applicationId) {
        this.pair = new AccessTokenAppIdPair(accessTokenString, applicationId);
    }
}
