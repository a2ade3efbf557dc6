package app.customtabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Map;

import app.safety.CrashSafeGuard;

/**
 * The settings that a Facebook login is built with (audience, behaviour, auth type, target app),
 * and the handling of its answer, which the Facebook SDK's LoginManager reads from the result
 * intent and reports to the callback.
 */
public final class CustomTabLoginManager {
    public static final String TAG = CustomTabLoginManager.class.toString();
    public static final Companion Companion = new Companion();
    private static volatile CustomTabLoginManager instance;

    public LoginConfig loginConfig = LoginConfig.FRIENDS;
    public LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    /** The auth type: "rerequest" asks again for permissions the member declined before. */
    public String sessionId = "rerequest";
    public LoginTarget targetApp = LoginTarget.FACEBOOK;

    public static final class Companion {
        private Companion() {
        }

        public CustomTabLoginManager getInstance() {
            if (instance == null) {
                synchronized (CustomTabLoginManager.class) {
                    if (instance == null) {
                        instance = new CustomTabLoginManager();
                    }
                }
            }
            return instance;
        }

        /** Publish and manage permissions may not be asked for in a read request. */
        public boolean isPublishPermission(String permission) {
            return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
        }
    }

    /**
     * Clears the signed-in Facebook member (token, profile) so that the next login starts afresh;
     * nothing to clear while the SDK is not initialised.
     */
    public void prepare() {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Hands a login's activity result to the Facebook SDK, which turns it into onSuccess, onCancel
     * or onError of callback (when there is one); false when the SDK is not initialised.
     */
    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (!FacebookSdk.isInitialized()) {
            return false;
        }
        return LoginManager.getInstance().onActivityResult(resultCode, data, callback);
    }

    /** Logs how a login ended (fb_mobile_login_complete), with its error message if any. */
    public static void logLoginStatus(Context context, LoginRequest.Result.Code code, Map<String, String> extras,
            Exception exception, boolean wasLoginActivityTried, LoginRequest.Request request) {
        LoginTabSession session = CustomTabHelper.instance.findSession(context);
        if (session == null || request == null || CrashSafeGuard.isDisabled(session)) {
            return;
        }
        try {
            Bundle bundle = LoginTabSession.Companion.createBundle(request.authId);
            bundle.putString("2_result", code.loggingValue);
            if (exception != null && exception.getMessage() != null) {
                bundle.putString("5_error_message", exception.getMessage());
            }
            org.json.JSONObject json = extras != null ? new org.json.JSONObject(extras) : new org.json.JSONObject();
            json.put("try_login_activity", wasLoginActivityTried ? "1" : "0");
            bundle.putString("6_extras", json.toString());
            session.eventLogger.logEvent(request.isFoa ? "foa_mobile_login_complete" : "fb_mobile_login_complete", bundle);
        } catch (Throwable throwable) {
            CrashSafeGuard.recordFailure(session, throwable);
        }
    }

    /** Keeps the login logging session of the app's Facebook application id. */
    public static final class CustomTabHelper {
        public static final CustomTabHelper instance = new CustomTabHelper();
        private LoginTabSession session;

        private CustomTabHelper() {
        }

        /** The session for context's app; null when there is no context or the SDK is not initialised. */
        public synchronized LoginTabSession findSession(Context context) {
            if (context == null || !FacebookSdk.isInitialized()) {
                return null;
            }
            if (session == null) {
                session = new LoginTabSession(context.getApplicationContext(), FacebookSdk.getApplicationId());
            }
            return session;
        }
    }
}
