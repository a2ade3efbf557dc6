package com.bribemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app's start as the phone would, for the start tests and the launcher: stubs/backend on
 * the port that res/values/backend.xml names, the main looper turned while the app's own threads
 * (Retrofit, Glide) answer, and the screen that an activity starts next.
 */
final class StartDriver {
    private static BackendServer backend;

    private StartDriver() {
    }

    /**
     * The backend the app's base URLs point at, started once per test class: each class runs in its
     * own Robolectric class loader, so the one that a class before it started is stopped first.
     */
    static synchronized BackendServer backend() throws IOException {
        if (backend == null) {
            Object previous = System.getProperties().get(STOP_KEY);
            if (previous instanceof Runnable) {
                ((Runnable) previous).run();
            }
            String crm = RuntimeEnvironment.getApplication().getString(com.feo.bribemex.prd.R.string.crm_base_url);
            BackendServer started = new BackendServer(java.net.URI.create(crm).getPort()).start();
            System.getProperties().put(STOP_KEY, (Runnable) started::stop);
            backend = started;
        }
        return backend;
    }

    private static final String STOP_KEY = "bribemex.backend.stop";

    /** Signs the member in as the login job leaves the session: a header token the backend issued, is_guest "0". */
    static String signIn(String memberId) throws IOException {
        String token = backend().issueToken(memberId);
        app.login.SecureSharedPreferences prefs = new app.login.PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        app.login.SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.putEncryptedString("headerToken", token);
        editor.putEncryptedString("is_guest", "0");
        editor.commit();
        return token;
    }

    /** Turns the main looper until the activity starts another screen; null after timeoutMillis. */
    static Intent awaitNextActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                allow(activity);
            } else if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Answers the system's permission prompt as a user who taps Allow. */
    private static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** The texts the screen shows now, in layout order. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Turns the main looper until the condition holds; false after timeoutMillis. */
    static boolean awaitCondition(java.util.function.BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The texts of the dialogs on screen now, oldest first. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** Taps the button (or any view) with this text in the newest dialog on screen that shows it. */
    static void tapInDialog(String text) {
        List<android.app.Dialog> dialogs = new ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) {
            List<View> views = new ArrayList<>();
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) views, text, View.FIND_VIEWS_WITH_TEXT);
            }
            if (!views.isEmpty()) {
                views.get(0).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** A backend that starts again from the seed, for tests that change its state. */
    static synchronized BackendServer freshBackend() throws IOException {
        if (backend != null) {
            backend.stop();
            System.getProperties().remove(STOP_KEY);
            backend = null;
        }
        return backend();
    }
}
