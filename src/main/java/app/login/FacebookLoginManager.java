/*
 * Starts a Facebook read-permission login for the held activity and records where its result is
 * delivered. The constructor prepares the shared CustomTabLoginManager instance. login() builds a
 * PKCE-backed LoginRequest.Request from that instance's settings and logs a start event when a tab
 * session exists. It then registers a static PendingLoginHandler and launches FacebookActivity for
 * a result. Finally it stores a FacebookLoginCallback in this manager's own callbackManager under
 * the login request code; that callback asks for id, first name, last name and email.
 */
package app.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookActivity;

import app.callback.AccessTokenProvider;
import app.callback.ExecutorHolder;
import app.callback.FragmentResult;

import kotlin.collections.CollectionsKt;

import com.facebook.login.CodeChallengeMethod;
import app.customtabs.CustomTabLoginManager;
import com.facebook.login.LoginBehavior;
import app.customtabs.LoginCallbackWrapper;
import app.customtabs.LoginConfig;
import app.customtabs.LoginRequest;
import app.customtabs.LoginTabSession;
import app.customtabs.LoginTarget;
import app.customtabs.PendingLoginHandler;
import app.customtabs.PermissionRequest;
import app.customtabs.PkceUtil;

import app.safety.CrashSafeGuard;

import app.text.KotlinExtensionsKt;

import app.ui.listeners.CallbackManager;

import app.util3.Intrinsics;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookLoginManager {
    /**
     * Per-instance registry; login() adds its wrapped callback here, keyed by the login request
     * code.
     */
    public final CallbackManager callbackManager;
    /**
     * Listener for login outcomes; nothing in this class assigns it, so callers must set it.
     */
    public LoginResultListener callback;
    public final AppCompatActivity activity;
    /**
     * login() sets this to 100 on each call.
     */
    public int loginRequestCode;

    public FacebookLoginManager(AppCompatActivity appCompatActivity) {
        Intrinsics.checkNotNullParameter("mActivity", appCompatActivity);
        this.activity = appCompatActivity;
        this.callbackManager = new CallbackManager();
        // A failure in prepare() is printed and ignored, so construction still succeeds.
        try {
            CustomTabLoginManager.Companion.getInstance().prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws FragmentResult when a requested permission is a publish permission, or when
     * FacebookActivity cannot be started; in the second case the error status is logged before the
     * throw. The permission list is fixed to email.
     */
    public final void login() {
        this.loginRequestCode = 100;
        CustomTabLoginManager.Companion companion = CustomTabLoginManager.Companion;
        CustomTabLoginManager mCustomTabLoginManager = companion.getInstance();
        ComponentActivity activity = this.activity;
        List permissions = Arrays.asList("email");
        Intrinsics.checkNotNullParameter("activity", activity);
        if (permissions != null) {
            Iterator it = permissions.iterator();
            while (it.hasNext()) {
                String permission = (String) it.next();
                CustomTabLoginManager.Companion companion2 = CustomTabLoginManager.Companion;
                // Read authorization must not carry publish or manage permissions; the first such
                // permission aborts the login before anything is registered or launched.
                if (CustomTabLoginManager.Companion.isPublishPermission(permission)) {
                    throw new FragmentResult(KotlinExtensionsKt.concat("Cannot pass a publish or manage permission (", permission, ") to a request for read authorization"));
                }
            }
        }
        PermissionRequest request = new PermissionRequest(permissions);
        Log.w(CustomTabLoginManager.TAG, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
        // S256 is tried first; if PkceUtil throws FragmentResult, the request falls back to PLAIN
        // and sends the verifier itself as the challenge, so the login can still start.
        CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
        String codeChallenge;
        try {
            codeChallenge = PkceUtil.generateChallenge(request.codeVerifier, codeChallengeMethod);
        } catch (FragmentResult e) {
            // Fall back to the plain method when the challenge cannot be hashed
            codeChallengeMethod = CodeChallengeMethod.PLAIN;
            codeChallenge = request.codeVerifier;
        }
        LoginConfig loginConfig = mCustomTabLoginManager.loginConfig;
        Set set = CollectionsKt.toSet(request.permissions);
        LoginBehavior loginBehavior = mCustomTabLoginManager.loginBehavior;
        String sessionId = mCustomTabLoginManager.sessionId;
        String applicationId = ExecutorHolder.getApplicationId();
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue("randomUUID().toString()", uuid);
        LoginTarget loginTarget = mCustomTabLoginManager.targetApp;
        String authId = request.authId;
        String codeVerifier = request.codeVerifier;
        // Config, behavior, session id and target app come from the shared manager, while auth id
        // and verifier come from the PermissionRequest, so the challenge and verifier stay paired.
        LoginRequest.Request request2 = new LoginRequest.Request(loginConfig, set, loginBehavior, sessionId, applicationId, uuid, loginTarget, authId, codeVerifier, codeChallenge, codeChallengeMethod);
        Date lastRefresh = AccessTokenProvider.lastRefresh;
        request2.isReauthorize = AccessTokenProvider.TokenState.isReauthorize();
        request2.optionalId = null;
        request2.resetState = false;
        request2.isFoa = false;
        request2.skipDeduplication = false;
        LoginTabSession mLoginTabSession = CustomTabLoginManager.CustomTabHelper.instance.findSession(activity);
        // The start event is logged only when a tab session is found for the activity and
        // CrashSafeGuard has not disabled that session.
        if (mLoginTabSession != null) {
            // isFoa was set to false just above, so the name here is always fb_mobile_login_start.
            String eventName = request2.isFoa ? "foa_mobile_login_start" : "fb_mobile_login_start";
            if (!CrashSafeGuard.isDisabled(mLoginTabSession)) {
                try {
                    ScheduledExecutorService executor = LoginTabSession.executor;
                    Bundle bundle = LoginTabSession.Companion.createBundle(request2.authId);
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("login_behavior", request2.loginBehavior.toString());
                        jSONObject.put("request_code", CallbackManager.RequestCodeType.Login.toRequestCode());
                        jSONObject.put("permissions", TextUtils.join(",", request2.permissions));
                        jSONObject.put("default_audience", request2.defaultAudience.toString());
                        jSONObject.put("isReauthorize", request2.isReauthorize);
                        String facebookVersion = mLoginTabSession.facebookVersion;
                        if (facebookVersion != null) {
                            jSONObject.put("facebookVersion", facebookVersion);
                        }
                        LoginTarget loginTarget2 = request2.targetApp;
                        if (loginTarget2 != null) {
                            jSONObject.put("target_app", loginTarget2.toString());
                        }
                        // The extras are the JSON text of behavior, request code, comma-joined
                        // permissions, audience, the reauthorize flag, and the optional version
                        // and target app. A JSONException leaves the extras out, but the event is
                        // still logged.
                        bundle.putString("6_extras", jSONObject.toString());
                    } catch (JSONException e) {
                    }
                    mLoginTabSession.eventLogger.logEvent(eventName, bundle);
                } catch (Throwable throwable) {
                    // Any throwable raised while logging is handed to CrashSafeGuard, so a
                    // telemetry failure never stops the login.
                    CrashSafeGuard.recordFailure(mLoginTabSession, throwable);
                }
            }
        }
        CallbackManager.CallbackLock callbackLock = CallbackManager.lock;
        // i is the started flag; it stays 0 until startActivityForResult returns normally.
        int i = 0;
        int toRequestCode = CallbackManager.RequestCodeType.Login.toRequestCode();
        PendingLoginHandler pendingLoginHandler = new PendingLoginHandler(mCustomTabLoginManager);
        // The static map is guarded by the shared lock. An existing handler for the login code is
        // kept, so repeated logins leave the first PendingLoginHandler in place.
        synchronized (callbackLock) {
            HashMap staticCallbacks = CallbackManager.staticCallbacks;
            if (!staticCallbacks.containsKey(toRequestCode)) {
                staticCallbacks.put(toRequestCode, pendingLoginHandler);
            }
        }
        Intent intent = new Intent();
        intent.setClass(ExecutorHolder.getApplicationContext(), FacebookActivity.class);
        // The action is the login behavior name, and the request travels as a parcelable inside a
        // bundle under the LoginFragment key.
        intent.setAction(request2.loginBehavior.toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request2.toLoginClientRequest());
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
        // A null from resolveActivity means no activity matches the intent. The launch is then
        // skipped and treated as a failure, just like an ActivityNotFoundException.
        boolean canResolve = ExecutorHolder.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null;
        if (canResolve) {
            try {
                activity.startActivityForResult(intent, CallbackManager.RequestCodeType.Login.toRequestCode());
                i = 1;
            } catch (ActivityNotFoundException e) {
            }
        }
        if (i == 0) {
            FragmentResult fragmentResult = new FragmentResult("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            CustomTabLoginManager.logLoginStatus(activity, LoginRequest.Result.Code.ERROR, null, fragmentResult, false, request2);
            throw fragmentResult;
        }
        // Reached only after a successful launch; the fields bundle tells the callback which
        // profile fields to request.
        Bundle bundle2 = new Bundle();
        bundle2.putString("fields", "id,first_name,last_name,email");
        CustomTabLoginManager.Companion companion4 = CustomTabLoginManager.Companion;
        CustomTabLoginManager mCustomTabLoginManager2 = companion4.getInstance();
        CallbackManager callbackManager = this.callbackManager;
        FacebookLoginCallback facebookLoginCallback = new FacebookLoginCallback(this, bundle2);
        if (!(callbackManager instanceof CallbackManager)) {
            throw new FragmentResult("Unexpected CallbackManager, please use the provided Factory.");
        }
        int requestCode = CallbackManager.RequestCodeType.Login.toRequestCode();
        // The wrapper pairs the shared manager with this manager's callback and is stored per
        // instance, unlike the static handler above.
        LoginCallbackWrapper callback = new LoginCallbackWrapper(mCustomTabLoginManager2, facebookLoginCallback);
        ((CallbackManager) callbackManager).callbacks.put(requestCode, callback);
    }

    /**
     * Prepares the shared CustomTabLoginManager instance; unlike in the constructor, exceptions
     * from prepare() propagate to the caller.
     */
    public static void logOut() {
        CustomTabLoginManager.Companion.getInstance().prepare();
        TextUtils.isEmpty("");
    }
}
