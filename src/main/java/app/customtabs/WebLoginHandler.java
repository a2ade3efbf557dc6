package app.customtabs;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.facebook.login.WebLoginMethodHandler;

import app.callback.ServiceException;

/**
 * A Facebook sign-in through a web page (the SDK's WebLoginMethodHandler). When the page answers
 * with a code, SwitchTaskB (kind 2) runs prepare, which trades the code for a token, and then
 * onComplete with the answer or the error.
 */
public abstract class WebLoginHandler extends WebLoginMethodHandler {

    protected WebLoginHandler(LoginClient loginClient) {
        super(loginClient);
    }

    /**
     * Trades the code in values for a token, which goes into values; a failure is thrown as a
     * FragmentResult.
     */
    public Bundle prepare(Bundle values, LoginClient.Request request) {
        try {
            return processCodeExchange(request, values);
        } catch (FacebookException e) {
            throw ServiceException.of(e);
        }
    }
}
