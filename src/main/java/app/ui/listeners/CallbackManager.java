package app.ui.listeners;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

import java.util.HashMap;

/**
 * The Facebook callback manager that FacebookLoginManager registers its login callbacks on
 * (a com.facebook.CallbackManager). LoginActivity.onActivityResult hands the Facebook result
 * here; it goes to the callback registered for its request code on this manager, else to the
 * one registered for all managers (staticCallbacks).
 */
public final class CallbackManager implements com.facebook.CallbackManager {
    /** Request codes of the Facebook SDK's activities (Login is the one the app starts). */
    public static final class RequestCodeType {
        public static final CallbackManagerImpl.RequestCodeOffset Login = CallbackManagerImpl.RequestCodeOffset.Login;

        private RequestCodeType() {
        }
    }

    /** Guards staticCallbacks. */
    public static final class CallbackLock {
    }

    public static final CallbackLock lock = new CallbackLock();
    public static final HashMap<Integer, CallbackManagerImpl.Callback> staticCallbacks = new HashMap<>();

    public final HashMap<Integer, CallbackManagerImpl.Callback> callbacks = new HashMap<>();

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManagerImpl.Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            return callback.onActivityResult(resultCode, data);
        }
        synchronized (lock) {
            callback = staticCallbacks.get(requestCode);
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
