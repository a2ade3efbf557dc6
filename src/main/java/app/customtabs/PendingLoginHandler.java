package app.customtabs;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Registered for the whole app for the login request code: a login answer that no screen callback
 * takes still reaches the Facebook SDK, which stores the new token.
 */
public final class PendingLoginHandler implements CallbackManagerImpl.Callback {
    public final CustomTabLoginManager loginManager;

    public PendingLoginHandler(CustomTabLoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data, null);
    }
}
