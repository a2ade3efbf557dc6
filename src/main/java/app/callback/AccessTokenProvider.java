package app.callback;

import com.facebook.AccessToken;

import java.util.Date;

/**
 * The state of the Facebook access token that a new login request is built on.
 */
public final class AccessTokenProvider {
    /** When the current token was last refreshed; null while there is none. */
    public static Date lastRefresh = currentLastRefresh();

    private AccessTokenProvider() {
    }

    private static Date currentLastRefresh() {
        AccessToken token = com.facebook.FacebookSdk.isInitialized() ? AccessToken.getCurrentAccessToken() : null;
        return token != null ? token.getLastRefresh() : null;
    }

    public static final class TokenState {
        private TokenState() {
        }

        /** A login while a token is still active re-authorises it. */
        public static boolean isReauthorize() {
            return com.facebook.FacebookSdk.isInitialized() && AccessToken.isCurrentAccessTokenActive();
        }
    }
}
