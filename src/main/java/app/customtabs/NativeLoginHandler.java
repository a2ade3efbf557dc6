package app.customtabs;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;

import app.callback.ServiceException;

/**
 * A Facebook sign-in through the Facebook app (the SDK's NativeAppLoginMethodHandler). When the
 * app answers with a code, SwitchTaskB (kind 3) runs prepare, which trades the code for a token,
 * and then onSuccess, or onFailure with the server's error.
 */
public abstract class NativeLoginHandler extends NativeAppLoginMethodHandler {

    protected NativeLoginHandler(LoginClient loginClient) {
        super(loginClient);
    }

    /**
     * Trades the code in extras for a token, which goes into extras; a refusal by the server is
     * thrown as a ServiceException, any other failure as a FragmentResult.
     */
    public Bundle prepare(Bundle extras, LoginClient.Request request) {
        try {
            return processCodeExchange(request, extras);
        } catch (FacebookException e) {
            throw ServiceException.of(e);
        }
    }

    /** Ends the sign-in with the token in extras. */
    public void onSuccess(Bundle extras, LoginClient.Request request) {
        handleResultOk(request, extras);
    }

    /** Ends the sign-in with an error: its type, message and code (each may be null). */
    public void onFailure(LoginClient.Request request, String errorType, String errorMessage, String errorCode) {
        handleResultError(request, errorType, errorMessage, errorCode);
    }
}
