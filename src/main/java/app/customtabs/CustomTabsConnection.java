package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

import r.h_2;
import r.k_2;
import r.l_2;
import r.e_2;

/**
 * Connection callback for a custom tabs service. The connected session is kept in static fields so
 * CustomTabsHelper can reach it; all access to sessionHolder goes through lock.
 */
public final class CustomTabsConnection extends k_2 {

    public static h_2 session;

    public static l_2 sessionHolder;
    public static final ReentrantLock lock = new ReentrantLock();

    @Override
    public final void a(
            ComponentName componentName,
            k_2.a customTabsSession) {
        app.util3.Intrinsics.f("name", componentName);
        try {
            // A RemoteException here is swallowed, so the session is still stored and bindService
            // still runs.
            customTabsSession.a.T(0L);
        } catch (RemoteException unused) {
        }
        // Must be stored before bindService, which does nothing while session is null.
        session = customTabsSession;
        CustomTabsHelper.bindService();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        app.util3.Intrinsics.f("componentName",
                componentName);
    }

    public static final class CustomTabsHelper {
        public static void mayLaunchUrl(Uri uri) {
            // Builds the holder on demand. If no session has connected yet, sessionHolder stays
            // null and no request is sent.
            bindService();
            lock.lock();
            l_2 inSession = sessionHolder;
            if (inSession != null) {
                Bundle bundle = new Bundle();
                PendingIntent pendingIntent = inSession.d;
                // The session id extra is added only when the holder has a pending intent;
                // otherwise the bundle goes out empty.
                if (pendingIntent != null) {
                    bundle.putParcelable("android.support.customtabs.extra.SESSION_ID",
                            pendingIntent);
                }

                try {
                    inSession.a.d0(inSession.b, uri, bundle, null);
                } catch (RemoteException unused) {
                }

            }

            lock.unlock();
        }
        public static void bindService() {
            lock.lock();
            // The holder is built at most once. If W returns false or throws, sessionHolder stays
            // null and a later call tries again.
            if (sessionHolder == null) {
                h_2 tmpSession = session;
                if (tmpSession != null) {
                    e_2 callback = new e_2();
                    l_2 localHolder = null;
                    try {
                        if (tmpSession.a.W(callback)) {

                            localHolder = new l_2(
                                    tmpSession.a, callback, tmpSession.b);
                        }
                    } catch (RemoteException unused) {
                    }
                    sessionHolder = localHolder;
                }
            }
            lock.unlock();
        }
    }
}
