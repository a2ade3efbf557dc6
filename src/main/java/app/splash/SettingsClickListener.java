/*
 * Dialog button handler that opens this app's system details page through the activity's result
 * launcher. If no activity can handle that action, it launches the general application list
 * instead.
 */
package app.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bribemex.ui.splash.SplashActivity;

import app.util3.Intrinsics;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SettingsClickListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        SplashActivity this$0 = this.activity;
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        Intrinsics.f("this$0", this$0);
        // The dialog and the button index go unused, so every button wired to this listener does
        // the same thing.
        Intrinsics.f("<anonymous parameter 0>", dialogInterface);
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package:" URI names which app's details page to show, e.g. "package:" followed
            // by this app's package name.
            intent.setData(Uri.parse("package:" + this$0.getPackageName()));

            this$0.resultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            // fall back to the general application list
            e.printStackTrace();
            Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
            // This fallback launch is not wrapped, so an ActivityNotFoundException here
            // propagates.
            this$0.resultLauncher.launch(intent);
        }
    }
}
