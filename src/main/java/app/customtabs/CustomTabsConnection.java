package app.customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.locks.ReentrantLock;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Connection callback for a custom tabs service. The connected session is kept in static fields so
 * CustomTabsHelper can reach it; all access to sessionHolder goes through lock.
 */
public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public static CustomTabsClient session;

    public static CustomTabsSession sessionHolder;
    public static final ReentrantLock lock = new ReentrantLock();

    @Override
    public final void onCustomTabsServiceConnected(
            ComponentName componentName,
            CustomTabsClient customTabsSession) {
        app.util3.Intrinsics.f("name", componentName);
        try {
            // warmup swallows the service's RemoteException itself, so the session is still stored
            // and bindService still runs.
            customTabsSession.warmup(0L);
        } catch (RuntimeException unused) {
        }
        // Must be stored before bindService, which does nothing while session is null.
        session = customTabsSession;
        CustomTabsHelper.bindService();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        app.util3.Intrinsics.f("componentName",
                componentName);
        lock.lock();
        session = null;
        sessionHolder = null;
        lock.unlock();
    }

    public static final class CustomTabsHelper {
        public static void mayLaunchUrl(Uri uri) {
            // Builds the holder on demand. If no session has connected yet, sessionHolder stays
            // null and no request is sent.
            bindService();
            lock.lock();
            CustomTabsSession inSession = sessionHolder;
            if (inSession != null) {
                // The session itself tells the service which session the hint belongs to.
                Bundle bundle = new Bundle();

                try {
                    inSession.mayLaunchUrl(uri, bundle, null);
                } catch (RuntimeException unused) {
                }

            }

            lock.unlock();
        }
        public static void bindService() {
            lock.lock();
            // The holder is built at most once per connection. If newSession returns null or throws, sessionHolder stays
            // null and a later call tries again.
            if (sessionHolder == null) {
                CustomTabsClient tmpSession = session;
                if (tmpSession != null) {
                    CustomTabsCallback callback = new CustomTabsCallback();
                    CustomTabsSession localHolder = null;
                    try {
                        localHolder = tmpSession.newSession(callback);
                    } catch (RuntimeException unused) {
                    }
                    sessionHolder = localHolder;
                }
            }
            lock.unlock();
        }
    }
}
