/*
 * Second stage of the remote config start-up, run when activation of fetched values completes. On
 * success the activity processes the now-active config. On failure it falls back to the view
 * model's common-data request, shows a short "Fetch failed" toast, and sends a log line plus any
 * exception to Crashlytics. The fetch task handed over by RemoteConfigFetchListener is held
 * alongside, but only the activation task decides which path runs.
 */
package app.splash;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bribemex.ui.splash.SplashActivity;

import app.util3.Intrinsics;

public final class RemoteConfigActivateListener implements OnCompleteListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;
    public final Task task;

    public RemoteConfigActivateListener(Task task, FirebaseRemoteConfig firebaseRemoteConfig, SplashActivity splashActivity) {
        this.activity = splashActivity;
        this.remoteConfig = firebaseRemoteConfig;
        this.task = task;
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity this$0 = this.activity;
        FirebaseRemoteConfig $firebaseRemoteConfig = this.remoteConfig;
        Task $task = this.task;
        Task activateTask = task;
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        Intrinsics.f("this$0", this$0);
        Intrinsics.f("$firebaseRemoteConfig", $firebaseRemoteConfig);
        Intrinsics.f("$task", $task);
        Intrinsics.f("activateTask", activateTask);
        if (activateTask.isSuccessful()) {
            // Success path ends here; the return keeps the failure handling below from running
            // too.
            this$0.processRemoteConfigResponse($firebaseRemoteConfig);
            return;
        }
        // Common data is still requested, so start-up continues without remote config values.
        this$0.getViewModel().fetchCommonData(this$0);

        Toast.makeText(this$0, "Fetch failed", Toast.LENGTH_SHORT).show();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Logs and records activateTask, not the stored fetch task.
        crashlytics.log("Remote config activate failed: " + activateTask);

        // getException is null when a task was cancelled rather than failed, so only a real
        // exception is recorded.
        Exception exception = activateTask.getException();
        if (exception != null) {
            FirebaseCrashlytics exceptionReporter = FirebaseCrashlytics.getInstance();
            exceptionReporter.recordException(exception);
        }
    }
}
