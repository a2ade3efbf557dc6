/*
 * Injected singleton that opens the app's private preferences file, named by the app_name string,
 * and wraps it in SecureSharedPreferences so values pass through its encrypt and decrypt.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.feo.bribemex.prd.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.util3.Intrinsics;

@Singleton
public final class PreferencesProvider {
    public static PreferencesProvider instance = null;
    public SecureSharedPreferences prefs;

    @Inject
    public PreferencesProvider(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), 0);
        Intrinsics.checkNotNullExpressionValue("context.getSharedPrefere\u2026ODE_PRIVATE\n            )", sharedPreferences);
        this.prefs = new SecureSharedPreferences(sharedPreferences);
    }
}
