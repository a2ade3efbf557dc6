package app.callback;

import com.facebook.AccessToken;

/** The Facebook access token under the name the copied SDK code uses for it. */
public final class Token {
    private Token() {
    }

    /** Told how a refresh of the current token went (the SDK's AccessTokenRefreshCallback). */
    public interface RefreshCallback extends AccessToken.AccessTokenRefreshCallback {
    }
}
