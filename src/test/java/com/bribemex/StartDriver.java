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
     * own Robolectric class loader, so the one that a class before it started is stopped first, and one
     * that a class in another loader started since (stopping this one) is replaced.
     */
    static synchronized BackendServer backend() throws IOException {
        if (backend == null || System.getProperties().get(STOP_KEY) != stopper) {
            Object previous = System.getProperties().get(STOP_KEY);
            if (previous instanceof Runnable) {
                ((Runnable) previous).run();
            }
            String crm = RuntimeEnvironment.getApplication().getString(com.feo.bribemex.prd.R.string.crm_base_url);
            BackendServer started = new BackendServer(java.net.URI.create(crm).getPort()).start();
            stopper = started::stop;
            System.getProperties().put(STOP_KEY, stopper);
            backend = started;
        }
        return backend;
    }

    private static final String STOP_KEY = "bribemex.backend.stop";
    private static Runnable stopper;

    /**
     * Signs the member in as the login job leaves the session: a header token the backend issued (also the
     * bearer token), is_guest "0", the member id, the card's tier, number and status, and the profile's names.
     */
    static String signIn(String memberId) throws IOException {
        String token = backend().issueToken(memberId);
        app.login.SecureSharedPreferences prefs = new app.login.PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        app.login.SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.putEncryptedString("headerToken", token);
        editor.putEncryptedString("is_guest", "0");
        com.google.gson.JsonObject member = member(memberId);
        com.google.gson.JsonObject card = member.getAsJsonObject("card");
        editor.putEncryptedString("Authorization", "Bearer " + token);
        editor.putEncryptedString("ascentis-id", memberId);
        editor.putEncryptedString("getCard", card.get("cardTier").getAsString());
        editor.putEncryptedString("cardNo", card.get("cardNo").getAsString());
        editor.putEncryptedString("membershipStatusCode", card.get("membershipStatusCode").getAsString());
        editor.putEncryptedString("firstName", member.get("name").getAsString());
        editor.putEncryptedString("surname", member.get("surname").getAsString());
        editor.commit();
        app.login.UserSession.firstName = member.get("name").getAsString();
        app.login.UserSession.surname = member.get("surname").getAsString();
        app.login.UserSession.email = member.get("email").getAsString();
        app.login.UserSession.mobileNo = member.get("mobileNo").getAsString();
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

    /**
     * A backend that starts again from the seed, for tests that change its state. The one running
     * (this loader's, or one that a test class in another loader started since) is stopped first.
     */
    static synchronized BackendServer freshBackend() throws IOException {
        backend = null;
        return backend();
    }

    /** Turns the main looper until the app shows its message pop-up (DialogHelper.showErrorPopup); null after timeoutMillis. */
    static android.app.Dialog awaitPopup(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                android.app.Dialog dialog = shown.get(i);
                if (dialog.isShowing() && dialog.findViewById(com.feo.bribemex.prd.R.id.btnDismiss) != null) {
                    return dialog;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The texts a dialog shows, in layout order. */
    static List<String> visibleTexts(android.app.Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The member as the backend holds it now (card, points, profile). */
    static com.google.gson.JsonObject member(String memberId) throws IOException {
        for (com.google.gson.JsonElement e : backend().state("members").getAsJsonArray()) {
            if (e.getAsJsonObject().get("memberID").getAsString().equals(memberId)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no member " + memberId);
    }

    /**
     * Facebook's Graph API, as far as the sign-in reaches it: "me" answers with the given profile;
     * any other https address is out of reach, as on a phone without a network. Installed once
     * per JVM (the URL factory can't be replaced); the answer is read from a system property.
     */
    static void answerFacebookMe(String me) {
        System.setProperty("bribemex.facebook.me", me);
        if (System.getProperties().putIfAbsent("bribemex.facebook.graph", "installed") != null) {
            return;
        }
        java.net.URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new java.net.URLStreamHandler() {
            @Override
            protected java.net.URLConnection openConnection(java.net.URL url) throws IOException {
                if (!url.getHost().startsWith("graph.") || !url.getPath().endsWith("/me")) {
                    throw new IOException("no network: " + url.getHost());
                }
                return new java.net.HttpURLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }

                    @Override
                    public int getResponseCode() {
                        return 200;
                    }

                    @Override
                    public java.io.InputStream getInputStream() {
                        return new java.io.ByteArrayInputStream(System.getProperty("bribemex.facebook.me").getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    }
                };
            }
        });
    }

    /**
     * Ends the Facebook sign-in that the activity started, as FacebookActivity would: the login result
     * carries a made-up access token of the Facebook user, and goes back to the activity's onActivityResult.
     */
    static void signInToFacebook(Activity activity, String facebookUserId, String accessToken) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        com.facebook.login.LoginClient.Request request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        com.facebook.AccessToken token = new com.facebook.AccessToken(accessToken, request.getApplicationId(), facebookUserId,
                request.getPermissions(), null, null, com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new java.util.Date(System.currentTimeMillis() + 3600_000), new java.util.Date(), new java.util.Date());
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", com.facebook.login.LoginClient.Result.createTokenResult(request, token));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }
}
