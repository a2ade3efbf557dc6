package app.callback;

import com.facebook.AccessTokenManager;

/**
 * The Facebook SDK's holder of the current access token, as the copied SDK code calls it: each
 * call hands on to com.facebook.AccessTokenManager.
 */
public final class TokenManager {
    private final AccessTokenManager manager;

    public TokenManager(AccessTokenManager manager) {
        this.manager = manager;
    }

    /** Asks Facebook to refresh the current token; callback is told how it went (SwitchTaskA kind 1). */
    public void refresh(Token.RefreshCallback callback) {
        manager.refreshCurrentAccessToken(callback);
    }
}
