/*
 * Runs one deferred action chosen by kind, using up to three untyped operands (target, arg and
 * extra), which each branch casts to its own types. The largest branch refreshes app settings and
 * gatekeepers. It reads cached settings from SharedPreferences, fetches, parses and stores fresh
 * ones, logs a cached warning at most once, and stores gatekeepers. It may start automatic event
 * logging, then records a load state and notifies listeners. Other branches finish a web or native
 * login, forward gauge or network metrics, and move a banner slider with wrap-around. Kinds
 * outside 0 to 5 reach the slider branch.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;

import app.callback.ExecutorHolder;
import app.callback.FeatureFlags;
import app.callback.FragmentResult;
import app.callback.RequestError;
import app.callback.ServiceException;

import com.facebook.login.LoginClient;
import app.customtabs.NativeLoginHandler;
import app.customtabs.WebLoginHandler;

import app.events.EventCache;
import app.events.EventsInitializer;
import app.events.EventsTask;
import app.events.LoggerImpl;
import jobs.FetchRunnable;
import app.lifecycle.AutoLogger;
import app.download.SessionTracker;
import app.analytics.EventsGate;
import app.util3.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.safety.CrashSafeGuard;
import app.sqlite.SqlQuery;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.binding.HomeSubListBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.listeners.ConfigRepository;
import app.ui.listeners.ConfigResponse2;
import com.facebook.internal.FeatureManager;
import app.ui.listeners.GatekeeperStore;
import app.ui.listeners.JsonParser;

/** Runs one of several small deferred actions, selected by {@code kind}. */
public final class SwitchTaskB implements Runnable {
    /**
     * Branch selector for run: 0 to 5 choose their cases, and every other value reaches the
     * banner-slider default.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    /**
     * Takes kind last, unlike SwitchTaskA, so positional arguments cannot be reused between the
     * two task classes.
     */
    public SwitchTaskB(Object target, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryCallbackHolder queryCallbackHolder = (QueryCallbackHolder) target;
                SqlQuery query = (SqlQuery) arg;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) extra;
                Intrinsics.checkNotNullParameter("this$0", queryCallbackHolder);
                Intrinsics.checkNotNullParameter("$query", query);
                Intrinsics.checkNotNullParameter("$queryInterceptorProgram", queryInterceptorProgram);
                queryCallbackHolder.getClass();
                query.getSql();
                throw null;
            }
            case 1: {
                String message;
                Context context = (Context) target;
                String settingsKey = (String) arg;
                String applicationId = (String) extra;
                ConfigRepository configRepository = ConfigRepository.INSTANCE;
                Intrinsics.checkNotNullParameter("$context", context);
                Intrinsics.checkNotNullParameter("$settingsKey", settingsKey);
                Intrinsics.checkNotNullParameter("$applicationId", applicationId);
                // Mode 0 is Context.MODE_PRIVATE. The cached settings JSON lives under settingsKey
                // in this preferences file and is overwritten further down with the fresh fetch.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                String string = sharedPreferences.getString(settingsKey, null);
                ConfigResponse2 cachedSettings = null;
                // Reading the cache is best effort. A null or empty string skips it, and malformed
                // JSON is logged and leaves cachedSettings null rather than stopping the refresh.
                if (!JsonParser.isNullOrEmpty(string)) {
                    if (string == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    JSONObject settingsJson = null;
                    try {
                        settingsJson = new JSONObject(string);
                    } catch (JSONException e) {
                        JsonParser.logException("FacebookSDK", e);
                    }
                    if (settingsJson != null) {
                        ConfigRepository.INSTANCE.getClass();
                        // Later in this branch cachedSettings is read only for its warningMessage.
                        cachedSettings = ConfigRepository.parseSettings(applicationId, settingsJson);
                    }
                }
                ConfigRepository.INSTANCE.getClass();
                // The fresh settings are parsed before they are written over the cache entry, so
                // if parsing throws, the old cached entry stays in place. apply writes the new
                // entry asynchronously.
                JSONObject freshSettings = ConfigRepository.fetchSettings();
                ConfigRepository.parseSettings(applicationId, freshSettings);
                sharedPreferences.edit().putString(settingsKey, freshSettings.toString()).apply();
                // The cached settings' warning is logged only once
                if (cachedSettings != null && !ConfigRepository.warningLogged && (message = cachedSettings.warningMessage) != null && message.length() > 0) {
                    // The flag is static and shared by all application ids, so once any warning
                    // has been logged, no later one is.
                    ConfigRepository.warningLogged = true;
                    Log.w(ConfigRepository.TAG, message);
                }
                GatekeeperStore.INSTANCE.getClass();
                JSONObject gatekeepers = GatekeeperStore.fetchGatekeepers();
                Context appContext = ExecutorHolder.getContext();
                // The %s is replaced by applicationId, so id 123 produces a key ending in .123.
                // Unlike the settings above, the gatekeepers are stored before they are parsed.
                appContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(String.format("com.facebook.internal.APP_GATEKEEPERS.%s", applicationId), gatekeepers.toString()).apply();
                GatekeeperStore.parseGatekeepers(applicationId, gatekeepers);
                AutoLogger autoLogger = AutoLogger.INSTANCE;
                Context sdkContext = ExecutorHolder.getContext();
                String appId = ExecutorHolder.getAppId();
                // Automatic logging happens only when the flag is on and the SDK context is an
                // Application. A context of any other type only logs a warning. An uninitialized
                // SDK throws FragmentResult out of run, which skips the load-state update at the
                // end.
                if (FeatureFlags.autoLogEnabled()) {
                    if (sdkContext instanceof Application) {
                        String logTag = LoggerImpl.LOG_TAG;
                        if (ExecutorHolder.isInitialized()) {
                            EventsInitializer initializer = EventsInitializer.INSTANCE;
                            // The EventsTask is queued only while EventsInitializer has not
                            // started. The executor is created lazily first, and if it is still
                            // null, IllegalStateException is thrown.
                            if (!EventsInitializer.started) {
                                if (LoggerImpl.getExecutor() == null) {
                                    LoggerImpl.Setup.initExecutor();
                                }
                                Executor executor = LoggerImpl.getExecutor();
                                if (executor == null) {
                                    throw new IllegalStateException("Required value was null.".toString());
                                }
                                executor.execute(new EventsTask(0));
                            }
                            EventCache eventCache = EventCache.INSTANCE;
                            // Each guarded block below is skipped when the crash guard has
                            // disabled its class. Failures inside it go to handleThrowable, so
                            // they do not stop the rest of the branch.
                            boolean cacheGuarded = CrashSafeGuard.isDisabled(EventCache.class);
                            if (!cacheGuarded) {
                                try {
                                    if (!EventCache.initialized.get()) {
                                        eventCache.initialize();
                                    }
                                } catch (Throwable error) {
                                    CrashSafeGuard.handleThrowable(EventCache.class, error);
                                }
                            }
                            ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                            boolean sdkGuarded = CrashSafeGuard.isDisabled(ExecutorHolder.class);
                            if (!sdkGuarded) {
                                try {
                                    Context applicationContext = ((Application) sdkContext).getApplicationContext();
                                    ExecutorHolder.getExecutor().execute(new FetchRunnable(applicationContext, 3, appId));
                                    FeatureManager crashReportManager = FeatureManager.INSTANCE;
                                    // The attribution ping is queued only when on-device event
                                    // processing is enabled, EventsGate reports restricted and
                                    // EventsGate is not disabled. Its own catch keeps a failure
                                    // there from reaching the ExecutorHolder handler.
                                    if (FeatureManager.isEnabled(FeatureManager.Feature.OnDeviceEventProcessing) && EventsGate.isRestricted()
                                            && !CrashSafeGuard.isDisabled(EventsGate.class)) {
                                        try {
                                            Context attributionContext = ExecutorHolder.getContext();
                                            ExecutorHolder.getExecutor()
                                                    .execute(new OnDeviceInstallPing(attributionContext,
                                                            "com.facebook.sdk.attributionTracking", appId, 1));
                                        } catch (Throwable error) {
                                            CrashSafeGuard.handleThrowable(EventsGate.class, error);
                                        }
                                    }
                                } catch (Throwable error) {
                                    CrashSafeGuard.handleThrowable(ExecutorHolder.class, error);
                                }
                            }
                            // Session tracking runs outside every guarded block, so any exception
                            // it throws propagates out of run.
                            SessionTracker.start((Application) sdkContext, appId);
                        } else {
                            throw new FragmentResult("The Facebook sdk must be initialized before calling activateApp");
                        }
                    } else {
                        Log.w(AutoLogger.TAG, "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
                    }
                }
                // The state is SUCCESS if ConfigRepository.settings now contains applicationId and
                // ERROR otherwise. It is set before notifyListeners, so listeners see the new
                // state.
                ConfigRepository.loadState.set(ConfigRepository.settings.containsKey(applicationId) ? ConfigRepository.LoadState.SUCCESS : ConfigRepository.LoadState.ERROR);
                ConfigRepository.INSTANCE.notifyListeners();
                return;
            }
            case 2: {
                // Calls prepare and then onComplete with the bundle. A FragmentResult thrown by
                // either call leads to onComplete with a null bundle and that exception.
                WebLoginHandler handler = (WebLoginHandler) target;
                LoginClient.Request request = (LoginClient.Request) arg;
                Bundle bundle = (Bundle) extra;
                Intrinsics.checkNotNullParameter("this$0", handler);
                Intrinsics.checkNotNullParameter("$request", request);
                Intrinsics.checkNotNullParameter("$values", bundle);
                try {
                    handler.prepare(bundle, request);
                    handler.onComplete(request, bundle, null);
                    return;
                } catch (FragmentResult e) {
                    handler.onComplete(request, null, e);
                    return;
                }
            }
            case 3: {
                // ServiceException is caught before FragmentResult. Its RequestError supplies the
                // type, the message and the numeric code as a string, so code 190 is passed as
                // "190". A plain FragmentResult reports only its message, with null type and code.
                NativeLoginHandler handler = (NativeLoginHandler) target;
                LoginClient.Request request = (LoginClient.Request) arg;
                Bundle bundle = (Bundle) extra;
                Intrinsics.checkNotNullParameter("this$0", handler);
                Intrinsics.checkNotNullParameter("$request", request);
                Intrinsics.checkNotNullParameter("$extras", bundle);
                try {
                    handler.prepare(bundle, request);
                    handler.onSuccess(bundle, request);
                    return;
                } catch (ServiceException e) {
                    RequestError requestError = e.error;
                    handler.onFailure(request, requestError.errorType, requestError.getErrorMessage(), String.valueOf(requestError.errorCode));
                    return;
                } catch (FragmentResult e) {
                    handler.onFailure(request, null, e.getMessage(), null);
                    return;
                }
            }
            case 4:
                // The three operands go to GaugeManager.d in target, arg, extra order, each cast
                // to the parameter type that call takes.
                GaugeManager.d((GaugeManager) this.target, (String) this.arg, (ApplicationProcessState) this.extra);
                return;

            case 5:
                TransportManager transportManager = (TransportManager) this.target;
                NetworkRequestMetric networkRequestMetric = (NetworkRequestMetric) arg;
                ApplicationProcessState applicationProcessState2 = (ApplicationProcessState) extra;
                AndroidLogger androidLogger = TransportManager.C;
                transportManager.getClass();
                // A new PerfMetric builder is made with S, prepared with q and given the network
                // metric through P. Then g receives the builder with the process state.
                PerfMetric.Builder builder = PerfMetric.S();
                builder.q();
                PerfMetric.P(builder.m, networkRequestMetric);
                transportManager.g(builder, applicationProcessState2);
                return;

            default:
                // Moves a banner slider. The counter holds the next page to show and wraps to 0
                // when it equals the list size. With 3 items and counter 3, it resets to 0, shows
                // page 0 and stores 1. With counter 1, it shows page 1 and stores 2.
                Ref.IntRef pageCounter = (Ref.IntRef) target;
                ArrayList homeMainList = (ArrayList) arg;
                Ref.ObjectRef homeCurrentBanners = (Ref.ObjectRef) extra;
                Intrinsics.checkNotNullParameter("$homeBannerSubSliderCurrentPage", pageCounter);
                Intrinsics.checkNotNullParameter("$mHomeMainList", homeMainList);
                Intrinsics.checkNotNullParameter("$headerBinding", homeCurrentBanners);
                // Wrap back to the first page after the last one
                if (pageCounter.element == homeMainList.size()) {
                    pageCounter.element = 0;
                }
                int page = pageCounter.element;
                pageCounter.element = page + 1;
                ((HomeSubListBinding) homeCurrentBanners.element).vpSlider.setCurrentItem(page);
                return;
        }
    }
}
