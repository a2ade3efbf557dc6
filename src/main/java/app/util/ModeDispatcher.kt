/*
 * One class implements several single-method callback interfaces, and only the feature-check
 * callback depends on the mode given at construction. onCompleted reacts to an enabled flag per
 * mode. Mode 1 chains further feature checks, mode 2 queues a task on the SDK executor, mode 3
 * sends a settings Graph request, mode 4 turns ActivityLifecycleTracker on or off, and any other
 * value starts the scheduler once. Most of the other overrides ignore mode and cast their argument
 * to one fixed type, so any other argument type makes them throw.
 */
package app.util

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import callbacks.FeatureCallback
import task.CloudBridgeCallback
import task.CloudBridgeSettings
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.bribemex.data.model.RedeemGameRewardResponse
// The copied Facebook SDK start-up code below calls the served SDK (facebook-core) under the
// names it was copied with: FeatureManager, Logger, FacebookSdk (also for the user settings) and
// CodelessManager (the codeless events switch of mode 4).
import com.facebook.internal.FeatureManager as CrashReportManager
import com.facebook.internal.Logger as InternalLogger
import com.facebook.internal.Utility
import app.events.Diagnostics
import kotlin.stackTraceToString
import monitoring.FeatureScheduler
import monitoring.PeriodicTimer
import app.safety.CrashSafeGuard
import com.facebook.FacebookSdk as ExecutorHolder
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.FacebookSdk as UserSettings
import tasks.TaskRunner
import com.facebook.appevents.codeless.CodelessManager as ActivityLifecycleTracker
import java.util.concurrent.TimeUnit
import org.json.JSONException

/**
 * mode is fixed at construction and read only by onCompleted. Every value other than 1 to 4
 * reaches the else branch, which is where the ModeDispatcher(5) built in mode 1 ends up.
 */
class ModeDispatcher(val mode: Int) : EventSource.Event,
    CrashReportManager.Callback, LibraryVersionComponent.VersionExtractor<Context>, Transformer<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, ActivityResultCallback<Any?>, Observer<Any?> {

    override fun onCompleted(enabled: Boolean) {
        when (mode) {
            1 -> {
                // The three checks run only when the feature is on and automatic app-event logging
                // is enabled. The third passes ModeDispatcher(5), whose onCompleted then runs the
                // scheduler start-up below.
                if (enabled && UserSettings.getAutoLogAppEventsEnabled()) {
                    CrashReportManager.checkFeature(
                        CrashReportManager.Feature.CrashReport,
                        FeatureCallback(5)
                    )
                    CrashReportManager.checkFeature(
                        CrashReportManager.Feature.ErrorReport,
                        FeatureCallback(3)
                    )
                    CrashReportManager.checkFeature(CrashReportManager.Feature.AnrReport, ModeDispatcher(5))
                }
            }

            2 -> {
                if (enabled) {
                    // Returns early once CrashSafeGuard has disabled Diagnostics. The inner catch
                    // logs ordinary exceptions through Utility.logd, and the outer catch hands any
                    // other Throwable, such as an Error, to CrashSafeGuard.
                    if (CrashSafeGuard.isDisabled(Diagnostics::class.java)) return
                    try {
                        try {
                            ExecutorHolder.getExecutor().execute(TaskRunner(2))
                        } catch (e: Exception) {
                            Utility.logd(Diagnostics.TAG, e)
                        }
                    } catch (t: Throwable) {
                        CrashSafeGuard.handleThrowable(Diagnostics::class.java, t)
                    }
                }
            }

            3 -> {
                if (!enabled) return
                try {
                    // The GET request is built with a null access token and null parameters. Its
                    // path is the application id followed by "/cloudbridge_settings", and
                    // CloudBridgeCallback receives the response after executeAsync.
                    val request = GraphRequest(
                        null,
                        ExecutorHolder.getApplicationId() + "/cloudbridge_settings",
                        null,
                        HttpMethod.GET,
                        CloudBridgeCallback()
                    )
                    // The %s placeholder is filled with the request's string form before the
                    // message is logged under APP_EVENTS.
                    InternalLogger.log(LoggingBehavior.APP_EVENTS, CloudBridgeSettings.TAG as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                    request.executeAsync()
                } catch (e: JSONException) {
                    InternalLogger.log(LoggingBehavior.APP_EVENTS, CloudBridgeSettings.TAG as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
                }
            }

            4 -> {
                if (enabled) {
                    // Both branches check the guard first, so once CrashSafeGuard disables the
                    // class neither enable nor disable runs. A throwable from either call is
                    // reported to the guard instead of propagating.
                    if (CrashSafeGuard.isDisabled(ActivityLifecycleTracker::class.java)) return
                    try {
                        ActivityLifecycleTracker.enable()
                    } catch (e: Throwable) {
                        CrashSafeGuard.handleThrowable(ActivityLifecycleTracker::class.java, e)
                    }
                } else {
                    if (CrashSafeGuard.isDisabled(ActivityLifecycleTracker::class.java)) return
                    try {
                        ActivityLifecycleTracker.disable()
                    } catch (e: Throwable) {
                        CrashSafeGuard.handleThrowable(ActivityLifecycleTracker::class.java, e)
                    }
                }
            }

            else -> {
                if (enabled) {
                    // The class lock together with the atomic getAndSet lets the start-up body run
                    // at most once. The first enabled callback flips started from false to true
                    // and proceeds, and every later one reads true and skips. started is never
                    // reset, so a failure inside is not retried.
                    synchronized(FeatureScheduler::class.java) {
                        if (!CrashSafeGuard.isDisabled(FeatureScheduler::class.java)) {
                            try {
                                if (!FeatureScheduler.started.getAndSet(true)) {
                                    // initialize depends on the auto-logging setting, but the
                                    // timer below is scheduled whether or not that setting is on.
                                    if (UserSettings.getAutoLogAppEventsEnabled()) {
                                        FeatureScheduler.initialize()
                                    }
                                    if (!CrashSafeGuard.isDisabled(PeriodicTimer::class.java)) {
                                        try {
                                            // Runs PeriodicTimer.task immediately and then every
                                            // 500 milliseconds. A scheduling failure is reported
                                            // for PeriodicTimer only and does not reach the outer
                                            // catch.
                                            PeriodicTimer.scheduler.scheduleAtFixedRate(PeriodicTimer.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            CrashSafeGuard.handleThrowable(PeriodicTimer::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Failures from the started flag or from initialize are attributed
                                // to FeatureScheduler.
                                CrashSafeGuard.handleThrowable(FeatureScheduler::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        // The cast requires every observed value to be a RedeemGameRewardResponse. Both outcomes
        // are logged at error level under the GameActivity tag, and a failure also logs the
        // response message.
        val rewardResponse = value as RedeemGameRewardResponse
        if (rewardResponse.result) {
            Log.e("GameActivity", "Reward redeemed successfully")
        } else {
            Log.e("GameActivity", "Reward redeemed failed: ${rewardResponse.message}")
        }
    }

    override fun then(response: Any?): Task<Any?> {
        // The fetch response is only type-checked, and the continuation yields an already
        // completed task whose result is null.
        response as ConfigFetchHandler.FetchResponse
        return Tasks.forResult(null)
    }

    /**
     * Turns the PerfMetric into its byte form for the transport layer.
     */
    override fun apply(input: Any?): Any? = (input as PerfMetric).toByteArray()

    override fun onActivityResult(result: Any?) {
        result as ActivityResult
    }

    /**
     * Features are checked in a fixed order and the first match wins, so a device reporting both
     * television and watch gets "tv". Automotive is checked only from API 23 and embedded only
     * from API 26. A device matching none of them gets an empty string.
     */
    override fun extract(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        return when {
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
            sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
            else -> ""
        }
    }

    /**
     * Forwards the source straight to the listener on the calling thread, with no queuing or
     * filtering.
     */
    override fun dispatch(listener: EventSource.Listener, source: EventSource) {
        listener.onEvent(source)
    }
}
