/*
 * First stage of the remote config start-up. A successful fetch chains activate() and passes the
 * fetch task, the config and the activity to RemoteConfigActivateListener, which decides the next
 * step. A failed fetch takes the same fallback as a failed activation: the view model requests
 * common data, a "Fetch failed" toast appears, and the task is logged with any exception recorded
 * in Crashlytics. Either way the activity goes on through processRemoteConfigResponse or
 * fetchCommonData.
 */
package app.splash;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bribemex.ui.splash.SplashActivity;

import app.util3.Intrinsics;

public final class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final SplashActivity activity;

    public RemoteConfigFetchListener(FirebaseRemoteConfig firebaseRemoteConfig, SplashActivity splashActivity) {
        this.remoteConfig = firebaseRemoteConfig;
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        SplashActivity splashActivity = this.activity;
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        Intrinsics.f("$firebaseRemoteConfig", firebaseRemoteConfig);
        Intrinsics.f("this$0", splashActivity);
        Intrinsics.f("task", task);
        if (task.isSuccessful()) {
            // activate the fetched values before using them
            firebaseRemoteConfig.activate().addOnCompleteListener(new RemoteConfigActivateListener(task, firebaseRemoteConfig, splashActivity));
            // Return so the failure fallback below does not also run.
            return;
        }
        // Start-up continues with common data even though no remote config could be fetched.
        splashActivity.getViewModel().fetchCommonData(splashActivity);

        Toast.makeText(splashActivity, "Fetch failed", Toast.LENGTH_SHORT).show();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("Remote config fetch failed: " + task);

        // A cancelled task has no exception, hence the null check.
        Exception exception = task.getException();
        if (exception != null) {
            FirebaseCrashlytics exceptionReporter = FirebaseCrashlytics.getInstance();
            exceptionReporter.recordException(exception);
        }
    }
}
