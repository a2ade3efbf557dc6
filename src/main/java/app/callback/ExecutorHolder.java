package app.callback;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/**
 * The Facebook SDK's shared state under the names the copied SDK code reads it by: the
 * application context and id, the SDK's background executor and its switches. Each call reads
 * com.facebook.FacebookSdk, which throws when the SDK has not been initialised.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();

    private ExecutorHolder() {
    }

    public static Context getContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }

    public static Executor executor() {
        return FacebookSdk.getExecutor();
    }

    public static String getApplicationId() {
        return FacebookSdk.getApplicationId();
    }

    public static String getAppId() {
        return FacebookSdk.getApplicationId();
    }

    /** The key the fetched app settings are stored under: the application id. */
    public static String getConfigKey() {
        return FacebookSdk.getApplicationId();
    }

    public static boolean isInitialized() {
        return FacebookSdk.isInitialized();
    }

    /** Whether the app limits event and data usage (set by the app or the member). */
    public static boolean isLimited(Context context) {
        return FacebookSdk.getLimitEventAndDataUsage(context);
    }
}
