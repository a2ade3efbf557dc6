/*
 * Runs one deferred action chosen by the kind field, and each branch casts target and arg to the
 * types it expects. The actions are: notify table observers, refresh a token, complete an API
 * callback, persist app events, resolve an image download into a TaskCompletionSource, keep a CPU
 * reading, or push calendar game state into a WebView. The constructor sets the three fields once
 * and only run reads them. A caller must pair each kind with matching target and arg types, or run
 * throws ClassCastException. Any kind outside 0 to 5 reaches the WebView branch.
 */
package app.tasks;

import android.webkit.WebView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;
import com.bribemex.ui.game.GameActivity;

import app.binding.ContentLayoutBinding;
import app.callback.ApiRequest;
import app.callback.PickerDialogFragment;
import app.callback.Token;
import app.callback.TokenManager;
import app.collections.IterableMap;
import app.events.AppEvents;
import app.events.AppIdPair;
import app.events.EventQueue;
import app.events.EventStore;
import kotlin.Unit;
import app.util3.Intrinsics;
import app.safety.CrashSafeGuard;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** Runs one of several small deferred actions, selected by {@code kind}. */
public final class SwitchTaskA implements Runnable {
    /**
     * Branch selector for run: 0 to 5 pick their own cases, and every other value, negative ones
     * included, falls to the default game-state branch.
     */
    public final int kind;
    /**
     * The receiver of the chosen action, for example the QueryCallbackProgram whose tracker is
     * used in kind 0 or the GameActivity in the default branch.
     */
    public final Object target;
    public final Object arg;

    /**
     * The parameter order is target, kind, arg, which is not the order of the fields, so
     * positional calls must follow this list.
     */
    public SwitchTaskA(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Notifies every registered observer except the client's own LocalObserver that
                // the given tables changed. The whole walk holds the observer map's monitor, so
                // other code that synchronizes on the same map waits until notification ends.
                QueryCallbackProgram this$0 = (QueryCallbackProgram) target;
                String[] $tables = (String[]) arg;
                Intrinsics.checkNotNullParameter("this$0", this$0);
                Intrinsics.checkNotNullParameter("$tables", $tables);
                TableTracker tracker = this$0.tracker;
                // Observers receive a copy, so one that changes the array does not touch the
                // caller's $tables. All observers share this single copy.
                String[] tables = Arrays.copyOf($tables, $tables.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter("tables", tables);
                synchronized (tracker.observerMap) {
                    Iterator<Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper>> it = tracker.observerMap.iterator();
                    while (true) {
                        // The map's iterator must be an IterableMap.MapIterator; any other
                        // iterator type makes this cast throw ClassCastException on the first
                        // pass.
                        IterableMap.MapIterator mapIterator = (IterableMap.MapIterator) it;
                        if (mapIterator.hasNext()) {
                            //noinspection unchecked
                            Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper> next = (Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper>) mapIterator.next();
                            Intrinsics.checkNotNullExpressionValue("(observer, wrapper)", next);
                            TableTracker.Observer key = next.getKey();
                            TableTracker.ObserverWrapper value = next.getValue();
                            key.getClass();
                            // The client's own observer is not notified
                            if ((key instanceof QueryCallbackProgram.LocalObserver)) {
                            } else {
                                value.notifyTables(tables);
                            }
                        } else {
                            // This is the loop's only exit, reached once the iterator is
                            // exhausted, and the return also keeps this case from falling through
                            // into case 1.
                            Unit unit = Unit.INSTANCE;
                            return;
                        }
                    }
                }
            }
            case 1: {
                // Only the manager is null-checked, so the callback reaches refresh exactly as it
                // was passed, null included.
                TokenManager tokenManager = (TokenManager) target;
                Token.RefreshCallback callback = (Token.RefreshCallback) arg;
                Intrinsics.checkNotNullParameter("this$0", tokenManager);
                tokenManager.refresh(callback);
                return;
            }
            case 2: {
                // The callback is cast to ApiRequest.SimpleCallback before onCompleted, so any
                // other ApiRequest.Callback implementation throws ClassCastException. The picker
                // fragment is only null-checked.
                ApiRequest.Callback callback = (ApiRequest.Callback) target;
                PickerDialogFragment pickerDialogFragment = (PickerDialogFragment) arg;
                int state = PickerDialogFragment.defaultState;
                Intrinsics.checkNotNullParameter("$callback", callback);
                Intrinsics.checkNotNullParameter("this$0", pickerDialogFragment);
                ((ApiRequest.SimpleCallback) callback).onCompleted();
                return;
            }
            case 3: {
                AppIdPair appIdPair = (AppIdPair) target;
                AppEvents appEvents = (AppEvents) arg;
                String tag = EventQueue.TAG;
                // When the crash guard has disabled EventQueue, the events are dropped without any
                // error. Otherwise any Throwable from the null checks or from persist goes to
                // handleThrowable instead of escaping run.
                if (CrashSafeGuard.isDisabled(EventQueue.class)) {
                } else {
                    try {
                        Intrinsics.checkNotNullParameter("$accessTokenAppId", appIdPair);
                        Intrinsics.checkNotNullParameter("$appEvents", appEvents);
                        EventStore.persist(appIdPair, appEvents);
                    } catch (Throwable th) {
                        CrashSafeGuard.handleThrowable(EventQueue.class, th);
                    }
                }
                return;
            }
            case 4:
                ImageDownload imageDownload = (ImageDownload) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg;
                imageDownload.getClass();
                // Only an Exception fails the source; an Error from blockingDownload() leaves run with the source
                // still incomplete.
                try {
                    // The download result becomes the source's result, which completes any Task
                    // taken from this source.
                    taskCompletionSource.setResult(imageDownload.blockingDownload());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;

            case 5:
                CpuGaugeCollector cpuGaugeCollector = (CpuGaugeCollector) this.target;
                Timer timer = (Timer) this.arg;
                AndroidLogger androidLogger = CpuGaugeCollector.g;
                // A null reading from b is dropped. Only non-null readings are appended to a.
                CpuMetricReading reading = cpuGaugeCollector.b(timer);
                if (reading != null) {
                    cpuGaugeCollector.a.add(reading);
                }
                return;

            default: {
                GameActivity gameActivity = (GameActivity) target;
                JSONObject jsonObject = (JSONObject) arg;
                int defaultValue = GameActivity.gameDefault;
                Intrinsics.checkNotNullParameter("this$0", gameActivity);
                Intrinsics.checkNotNullParameter("$gameStateObject", jsonObject);
                ContentLayoutBinding contentLayoutBinding = gameActivity.binding;
                // A null binding is reported through throwUninitialized under the name mBinding,
                // so loadUrl runs only after the binding exists.
                if (contentLayoutBinding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                ((WebView) contentLayoutBinding.contentView).loadUrl("javascript:setCalendarGameState(" + jsonObject + ")");
                return;
            }
        }
    }
}
