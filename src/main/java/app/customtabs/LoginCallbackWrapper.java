package app.customtabs;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;

/**
 * Registered on a screen's CallbackManager for the login request code: the login's answer goes to
 * the screen's FacebookCallback.
 */
public final class LoginCallbackWrapper implements CallbackManagerImpl.Callback {
    public final CustomTabLoginManager loginManager;
    public final FacebookCallback<LoginResult> callback;

    public LoginCallbackWrapper(CustomTabLoginManager loginManager, FacebookCallback<LoginResult> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data, callback);
    }
}
