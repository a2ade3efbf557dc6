/*
 * Runs one deferred action chosen by kind, and each branch casts target and arg to its own types.
 * The actions are: bind a worker's foreground info into a future, send a tracked event through two
 * crash-guarded gates, process an event-model query, signal settings success, or log a login
 * heartbeat. The rest finish a scheduler job, resolve a messaging token into a
 * TaskCompletionSource, or pass chances JSON to a game WebView. Kinds 2 and 5 return without
 * acting when the crash guard has disabled their class. Kinds above 7, and negative ones, reach
 * the WebView branch.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bribemex.ui.game.GameActivity;

import app.binding.ContentLayoutBinding;
import app.customtabs.LoginTabSession;
import app.events.TrackedEvent;
import app.futures.BaseFuture;
import app.futures.ResultFuture;
import app.inference.EventModel;
import app.analytics.ConfigGate;
import app.analytics.EventsGate;
import app.util3.Intrinsics;
import app.safety.CrashSafeGuard;
import app.ui.listeners.ConfigRepository;
import app.util.AndroidUtilsKt;
import app.work.ForegroundRunnable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/** Runs one of several small deferred actions, selected by {@code kind}. */
public final class SwitchTaskE implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SwitchTaskE(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * The String is stored in arg and the Serializable in target, the reverse of the parameter
     * order. Kinds 2 and 3 therefore read the application id or the queried event from arg.
     */
    public SwitchTaskE(String arg, Serializable target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                QueryCallbackHolder queryCallbackHolder = (QueryCallbackHolder) target;
                String sql = (String) arg;
                Intrinsics.checkNotNullParameter("this$0", queryCallbackHolder);
                Intrinsics.checkNotNullParameter("$sql", sql);
                queryCallbackHolder.getClass();
                throw null;
                
            case 1:
                ForegroundRunnable runnable = (ForegroundRunnable) target;
                ResultFuture foregroundFuture = (ResultFuture) arg;
                // If the tracked future already holds a Cancelled value, the foreground future is
                // cancelled with interruption allowed. Otherwise it is bound to the worker's
                // getForegroundInfoAsync result.
                if (!(runnable.future.value instanceof BaseFuture.Cancelled)) {
                    foregroundFuture.setFuture(runnable.worker.getForegroundInfoAsync());
                } else {
                    foregroundFuture.cancel(true);
                }
                return;
                
            case 2: {
                String applicationId = (String) arg;
                TrackedEvent trackedEvent = (TrackedEvent) target;
                EventsGate gate = EventsGate.INSTANCE;
                // There are two nested guards. A disabled EventsGate skips everything, and a
                // disabled ConfigGate skips only the send. Each catch reports to its own class, so
                // a send failure is charged to ConfigGate, not EventsGate.
                if (CrashSafeGuard.isDisabled(EventsGate.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter("$applicationId", applicationId);
                    Intrinsics.checkNotNullParameter("$event", trackedEvent);
                    ConfigGate configGate = ConfigGate.INSTANCE;
                    // sendEvents receives a one-element list that holds only this event.
                    List list = AndroidUtilsKt.singletonListOf(trackedEvent);
                    if (CrashSafeGuard.isDisabled(ConfigGate.class)) {
                        return;
                    }
                    try {
                        ConfigGate.INSTANCE.sendEvents(ConfigGate.EventType.CUSTOM_APP_EVENTS, applicationId, list);
                        return;
                    } catch (Throwable error) {
                        CrashSafeGuard.handleThrowable(ConfigGate.class, error);
                        return;
                    }
                } catch (Throwable error) {
                    CrashSafeGuard.handleThrowable(EventsGate.class, error);
                    return;
                }
            }
            case 3:
                String queriedEvent = (String) arg;
                String buttonText = (String) target;
                Intrinsics.checkNotNullParameter("$queriedEvent", queriedEvent);
                Intrinsics.checkNotNullParameter("$buttonText", buttonText);
                HashSet hashSet = EventModel.EVENTS;
                // The queried event and button text are passed with an empty float array as the
                // third argument.
                EventModel.Runner.processEvent(queriedEvent, buttonText, new float[0]);
                return;
                
            case 4:
                ConfigRepository.SettingsCallback callback = (ConfigRepository.SettingsCallback) target;
                ConfigRepository configRepository = ConfigRepository.INSTANCE;
                // Only onSuccess is called, and this branch has no failure path.
                callback.onSuccess();
                return;
                
            case 5:
                LoginTabSession loginLogger = (LoginTabSession) target;
                Bundle bundle = (Bundle) arg;
                ScheduledExecutorService scheduledExecutorService = LoginTabSession.executor;
                if (CrashSafeGuard.isDisabled(LoginTabSession.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter("this$0", loginLogger);
                    Intrinsics.checkNotNullParameter("$bundle", bundle);
                    // The heartbeat uses the caller's bundle, and any failure in logging goes to
                    // handleThrowable instead of escaping run.
                    loginLogger.eventLogger.logEvent("fb_mobile_login_heartbeat", bundle);
                    return;
                } catch (Throwable error) {
                    CrashSafeGuard.handleThrowable(LoginTabSession.class, error);
                    return;
                }
                
            case 6:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) arg;
                // Passing false to jobFinished tells JobScheduler that this job does not need to
                // be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
                
            case 7:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg;
                firebaseMessaging.getClass();
                // Only an Exception fails the source; an Error from the token lookup leaves run with the source
                // incomplete.
                try {
                    // Tasks.await blocks the calling thread until the token Task completes. On the
                    // main thread, await throws IllegalStateException, which then fails the
                    // source.
                    taskCompletionSource.setResult(com.google.android.gms.tasks.Tasks.await(firebaseMessaging.getToken()));
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
                
            default:
                GameActivity gameActivity = (GameActivity) target;
                JSONObject jsonObject = (JSONObject) arg;
                int defaultValue = GameActivity.gameDefault;
                Intrinsics.checkNotNullParameter("this$0", gameActivity);
                ContentLayoutBinding contentLayoutBinding = gameActivity.binding;
                // A null binding is reported through throwUninitialized under the name mBinding
                // before the WebView is used.
                if (contentLayoutBinding == null) {
                    Intrinsics.throwUninitialized("mBinding");
                    throw null;
                }
                ((WebView) contentLayoutBinding.contentView).loadUrl("javascript:setGameChances('" + jsonObject + "')");
                return;
        }
    }
}
