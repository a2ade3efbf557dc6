package app.ui.listeners;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

import java.util.HashMap;

/**
 * Routes an activity result to the Facebook callback registered for its request code: first the
 * callbacks of this manager, then the ones registered for the whole app (staticCallbacks). The
 * screen hands it its onActivityResult, as com.facebook.CallbackManager.
 */
public final class CallbackManager implements com.facebook.CallbackManager {
    /** Guards staticCallbacks. */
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

    /** The same routing, under the name LinkAccountsActivity.onActivityResult calls it by. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return onActivityResult(requestCode, resultCode, data);
    }

    /** The monitor that staticCallbacks is read and written under. */
    public static final class CallbackLock {
    }

    /** The Facebook features that answer through an activity result. */
    public enum RequestCodeType {
        Login(CallbackManagerImpl.RequestCodeOffset.Login);

        private final CallbackManagerImpl.RequestCodeOffset offset;

        RequestCodeType(CallbackManagerImpl.RequestCodeOffset offset) {
            this.offset = offset;
        }

        /** The request code the feature's activity is started with (the SDK's offset plus its own). */
        public int toRequestCode() {
            return offset.toRequestCode();
        }
    }
}
