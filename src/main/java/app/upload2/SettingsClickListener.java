/*
 * Dialog click handler that sends the user to system settings. It first opens this app's details
 * screen, built from context's package name. If no activity handles that intent, it falls back to
 * the general manage-applications screen. Both launches use request code 1984.
 */
package app.upload2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.bribemex.ui.base.BaseAppCompatActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final BaseAppCompatActivity activity;

    public SettingsClickListener(final BaseAppCompatActivity context, final BaseAppCompatActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        var intent = new Intent();
        try {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The settings screen expects a "package:" URI that names the app whose details page
            // to show.
            final Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            activity.startActivityForResult(intent, 1984);
        } catch (ActivityNotFoundException af) {
            af.printStackTrace();

            // A new intent replaces the one that had no handler. This second launch is not wrapped
            // in a try, so a further ActivityNotFoundException propagates to the caller.
            intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            activity.startActivityForResult(intent, 1984);
        }
    }
}
