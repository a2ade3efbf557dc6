/*
 * Runs one deferred action chosen by kind. Kind 1 fetches gatekeepers for an application, keeps
 * them only when the response is non-empty, then notifies callbacks and clears the shared loading
 * flag. Kind 2 calls a Callable that returns a Task and attaches a continuation that is given a
 * TaskCompletionSource. Kinds beyond 2 forward to GaugeManager.c. Unlike the other task classes,
 * the first constructor's leading parameter is stored in arg, not target.
 */
package app.tasks;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

import app.util3.Intrinsics;
import app.ui.listeners.GatekeeperStore;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/** Runs one of several small deferred actions, selected by {@code kind}. */
public final class SwitchTaskD implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * The first parameter becomes arg and the second becomes target, so kinds 0, 2 and the default
     * find their receiver in arg.
     */
    public SwitchTaskD(Object arg, Object target, Object extra, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                QueryCallbackHolder queryCallbackHolder = (QueryCallbackHolder) arg;
                String sql = (String) target;
                List<?> list = (List) extra;
                Intrinsics.checkNotNullParameter("this$0", queryCallbackHolder);
                Intrinsics.checkNotNullParameter("$sql", sql);
                Intrinsics.checkNotNullParameter("$inputArguments", list);
                queryCallbackHolder.getClass();
                throw null;
                
            case 1: {
                String applicationId = (String) target;
                Context context = (Context) arg;
                String gateKeepersKey = (String) extra;
                GatekeeperStore gatekeeperStore = GatekeeperStore.INSTANCE;
                Intrinsics.checkNotNullParameter("$applicationId", applicationId);
                Intrinsics.checkNotNullParameter("$context", context);
                Intrinsics.checkNotNullParameter("$gateKeepersKey", gateKeepersKey);
                GatekeeperStore.INSTANCE.getClass();
                JSONObject gatekeepers = GatekeeperStore.fetchGatekeepers();
                // An empty response keeps the stored gatekeepers
                if (gatekeepers.length() != 0) {
                    GatekeeperStore.parseGatekeepers(applicationId, gatekeepers);
                    context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gateKeepersKey, gatekeepers.toString()).apply();
                    // The fetch time moves only on a non-empty response, so an empty reply keeps
                    // the previous timestamp.
                    GatekeeperStore.lastFetchTime = System.currentTimeMillis();
                }
                // These run even for an empty response. An exception from the fetch or from
                // parsing skips both, so loading stays set.
                GatekeeperStore.notifyCallbacks();
                GatekeeperStore.loading.set(false);
                return;
            }
            
            case 2:
                Callable callable = (Callable) arg;
                Executor executor = (Executor) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) extra;
                ExecutorService executorService = Utils.a;
                // If call throws, or returns a null or non-Task value, the exception fails the
                // source instead of escaping run. Otherwise completion depends on the
                // TaggedCallbackDispatcher continuation, which is given the source and runs on the
                // supplied executor.
                try {
                    ((Task) callable.call()).continueWith(executor, new com.google.firebase.components.TaggedCallbackDispatcher(
                            2, taskCompletionSource));
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
                
            default:
                GaugeManager.c((GaugeManager) arg, (String) target, (ApplicationProcessState) extra);
                return;
        }
    }

    /**
     * Fixes kind to 1 for the gatekeeper refresh and stores the context in arg and the application
     * id in target, matching that branch's casts.
     */
    public SwitchTaskD(Context arg, String target, String extra) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }
}
