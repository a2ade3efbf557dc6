/*
 * Completion callback for a task that yields a string. On success it stores the result, encrypted,
 * under "firebase_instance_id" in the splash activity's secure preferences. A failed task, or an
 * activity whose preferences are not set, leaves nothing stored and raises no error.
 */
package app.splash;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bribemex.ui.splash.SplashActivity;

import app.login.SecureSharedPreferences;
import app.util3.Intrinsics;

public final class InstanceIdListener implements OnCompleteListener<String> {
    public final SplashActivity activity;

    public InstanceIdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity this$0 = this.activity;
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        Intrinsics.f("this$0", this$0);
        Intrinsics.f("task", task);
        if (task.isSuccessful()) {
            String res = (String) task.getResult();
            SecureSharedPreferences sharedPreference = this$0.sharedPreferences;
            // Preferences may not exist yet; the id is then dropped, not kept for later.
            if (sharedPreference != null) {
                SecureSharedPreferences.SecureEditor edit = sharedPreference.new SecureEditor();
                edit.putEncryptedString("firebase_instance_id", res);
                edit.apply();
            }
        }
    }
}
