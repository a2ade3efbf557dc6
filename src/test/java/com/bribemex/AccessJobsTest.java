package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.advertisement.AdvertisementDialogFragment;
import app.login.PreferencesProvider;
import app.login.SecureSharedPreferences;
import backend.AccessArea;
import com.bribemex.ui.changeInterests.ChangeInterestsActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.continueAsGuest.ContinueAsGuestActivity;
import com.bribemex.ui.forgotPassword.ForgotPasswordActivity;
import com.bribemex.ui.help.HelpActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.landing.LandingActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.loginWall.LoginWallActivity;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.tutorial.TutorialActivity;
import com.bribemex.ui.web.WebActivity;
import com.facebook.internal.FacebookInitProvider;
import com.feo.bribemex.prd.R;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Issue 12's jobs: launch, log in, Facebook, guest, members-only wall, tutorial, landing, help, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccessJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        PreferencesProvider.instance = null;
        // The screens ignore taps in the first second after the phone starts, as a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    private static SecureSharedPreferences prefs() {
        if (PreferencesProvider.instance == null) {
            PreferencesProvider.instance = new PreferencesProvider(RuntimeEnvironment.getApplication());
        }
        return PreferencesProvider.instance.prefs;
    }

    private static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getMBinding().edtFirst.getEditText().setText("+65 " + mobile);
        login.getMBinding().edtSecond.getEditText().setText(password);
        login.getMBinding().btnSubmit.performClick();
        return login;
    }

    private static String awaitToast(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end && ShadowToast.getTextOfLatestToast() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logInWithMobileAndPasswordOpensHome() throws Exception {
        LoginActivity login = logIn("91234567", "Secret#123");
        Dialog success = StartDriver.awaitPopup(20000);
        assertNotNull("no success dialog", success);

        assertEquals("BM0001", prefs().getString("ascentis-id", ""));
        assertEquals("0", prefs().getString("is_guest", ""));
        assertTrue(prefs().getString("Authorization", "").startsWith("Bearer "));
        assertEquals("8800000001", prefs().getString("cardNo", ""));
        assertEquals("ACTIVE", prefs().getString("membershipStatusCode", ""));
        assertEquals("Alex", prefs().getString("firstName", ""));
        JsonObject device = StartDriver.member("BM0001").getAsJsonObject("device");
        assertEquals("BribeMex", device.get("appName").getAsString());
        assertEquals("BM0001", device.get("deviceId").getAsString());

        success.findViewById(R.id.btnDismiss).performClick();
        Intent next = StartDriver.awaitNextActivity(login, 5000);
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void memberWithFewInterestsPicksThemAfterLogIn() throws Exception {
        LoginActivity login = logIn("98765432", "Garden#456");
        StartDriver.awaitPopup(20000).findViewById(R.id.btnDismiss).performClick();
        Intent next = StartDriver.awaitNextActivity(login, 5000);
        assertEquals(ChangeInterestsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isDirect", true));
    }

    @Test
    public void wrongPasswordShowsTheBackendsErrorAndABlankOneTheAppsMessage() throws Exception {
        LoginActivity login = logIn("91234567", "Wrong#000");
        assertEquals("Invalid user name or password", awaitToast(20000));
        assertEquals("", prefs().getString("ascentis-id", ""));

        login.getMBinding().edtSecond.getEditText().setText("   ");
        TextView error = login.getMBinding().edtSecond.getErrorTextView();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(login.getString(R.string.blank_password), error.getText().toString());
        assertFalse(login.getMBinding().btnSubmit.isEnabled());
    }

    @Test
    public void memberRelaunchRenewsTheTokenAndOpensHome() throws Exception {
        String token = StartDriver.signIn("BM0001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartDriver.awaitNextActivity(splash, 20000);
        assertNotNull("Splash routed nowhere", next);
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(token.equals(prefs().getString("headerToken", "")));
        assertEquals("BM0001", StartDriver.member("BM0001").get("memberID").getAsString());
        assertEquals("Alex", prefs().getString("firstName", ""));
    }

    @Test
    public void refusedRenewShowsTheErrorAndLeadsToLanding() throws Exception {
        StartDriver.signIn("BM0001");
        SecureSharedPreferences.SecureEditor editor = prefs().new SecureEditor();
        editor.putEncryptedString("headerToken", "a-token-the-backend-never-gave");
        editor.putEncryptedString("Authorization", "Bearer a-token-the-backend-never-gave");
        editor.commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog error = StartDriver.awaitPopup(20000);
        assertNotNull("no error dialog", error);
        assertTrue(StartDriver.visibleTexts(error).contains(splash.getString(R.string.error_oops)));
        error.findViewById(R.id.btnDismiss).performClick();
        Intent next = StartDriver.awaitNextActivity(splash, 5000);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", prefs().getString("headerToken", ""));
    }

    @Test
    public void continueAsGuestGetsAHeaderTokenAndOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getMBinding().tvFourth.performClick();
        Intent next = StartDriver.awaitNextActivity(login, 5000);
        assertEquals(ContinueAsGuestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("isFrom"));

        ContinueAsGuestActivity guest = Robolectric.buildActivity(ContinueAsGuestActivity.class, next).setup().get();
        guest.findViewById(R.id.chkTerms).performClick();
        guest.findViewById(R.id.btnNext).performClick();
        StartDriver.awaitPopup(20000).findViewById(R.id.btnDismiss).performClick();
        Intent home = StartDriver.awaitNextActivity(guest, 5000);
        assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", prefs().getString("is_guest", ""));
        assertFalse(prefs().getString("headerToken", "").isEmpty());
    }

    @Test
    public void guestsMeetTheMembersOnlyWall() throws Exception {
        SecureSharedPreferences.SecureEditor editor = prefs().new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.putEncryptedString("is_guest", "1");
        editor.commit();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        for (int tab : new int[] {R.id.tabWallet, R.id.tabActivities, R.id.tabScan}) {
            home.findViewById(tab).performClick();
            Intent wall = StartDriver.awaitNextActivity(home, 5000);
            assertEquals(LoginWallActivity.class.getName(), wall.getComponent().getClassName());
        }

        LoginWallActivity wall = Robolectric.buildActivity(LoginWallActivity.class).setup().get();
        wall.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), StartDriver.awaitNextActivity(wall, 5000).getComponent().getClassName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        wall.findViewById(R.id.btnSignUp).performClick();
        assertEquals(SignupStepOneActivity.class.getName(), StartDriver.awaitNextActivity(wall, 5000).getComponent().getClassName());
    }

    /** The first launch, up to the tutorial Splash opens: settings, mall list and landing images saved. */
    private static Intent firstLaunch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartDriver.awaitNextActivity(splash, 20000);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void tutorialSwipesAndSkipsToLandingForGood() throws Exception {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, firstLaunch()).setup().get();
        assertTrue(StartDriver.visibleTexts(tutorial).contains("Earn points"));
        // A phone link in the page's text opens the dialler.
        android.webkit.WebView page = tutorial.binding.tutorialPager.findViewById(R.id.wvDescription);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:+6561234567"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(tutorial).getNextStartedActivity().getAction());
        tutorial.binding.tutorialPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tutorial.binding.dotsLayout.getChildAt(1).findViewById(R.id.ivDots).isEnabled());
        assertFalse(tutorial.binding.dotsLayout.getChildAt(0).findViewById(R.id.ivDots).isEnabled());

        tutorial.binding.closeImage.performClick();
        Intent landing = StartDriver.awaitNextActivity(tutorial, 5000);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertFalse(prefs().getBoolean("isShowTutorial", true));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartDriver.awaitNextActivity(again, 20000);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void landingShowsTheSavedSlidesAndOpensLogin() throws Exception {
        firstLaunch();
        // The slideshow is endless: its frames run only as the clock is stepped (idleFor).
        ShadowChoreographer.setPaused(true);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertNotNull(landing.binding.iconFirst.getDrawable());
        assertNotNull(landing.binding.iconSecond.getDrawable());
        android.view.animation.Animation first = landing.binding.iconFirst.getAnimation();
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(90, 160, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 120 && landing.binding.iconFirst.getAnimation() == first; i++) {   // the phone's frames, 50 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            landing.getWindow().getDecorView().draw(screen);
        }
        assertTrue("the slideshow didn't move on", landing.binding.iconFirst.getAnimation() != first);

        landing.binding.iconThird.performClick();
        assertEquals(LoginActivity.class.getName(), StartDriver.awaitNextActivity(landing, 5000).getComponent().getClassName());
    }

    @Test
    public void landingOpensHomeWhenLoggedInAndSignUpForAReferral() throws Exception {
        LoginActivity login = logIn("91234567", "Secret#123");
        StartDriver.awaitPopup(20000).findViewById(R.id.btnDismiss).performClick();
        assertEquals(HomeMainActivity.class.getName(), StartDriver.awaitNextActivity(login, 5000).getComponent().getClassName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ShadowChoreographer.setPaused(true);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.binding.iconThird.performClick();
        assertEquals(HomeMainActivity.class.getName(), StartDriver.awaitNextActivity(landing, 5000).getComponent().getClassName());

        SecureSharedPreferences.SecureEditor editor = prefs().new SecureEditor();
        editor.putEncryptedString("referralCode", "REF123");
        editor.commit();
        LandingActivity referred = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertEquals(SignupStepOneActivity.class.getName(), StartDriver.awaitNextActivity(referred, 5000).getComponent().getClassName());
    }

    private static ForgotPasswordActivity forgotPassword(String email) throws InterruptedException {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.binding.rlForgotPassword.performClick();
        Intent next = StartDriver.awaitNextActivity(help, 5000);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        forgot.binding.cetEmail.getEditText().setText(email);
        assertTrue(forgot.binding.btnSubmit.isEnabled());
        forgot.binding.btnSubmit.performClick();
        return forgot;
    }

    @Test
    public void forgotPasswordSendsTheResetAndReturnsToLogin() throws Exception {
        ForgotPasswordActivity forgot = forgotPassword("alex.tan@example.com");
        StartDriver.awaitPopup(20000).findViewById(R.id.btnDismiss).performClick();
        assertEquals(LoginActivity.class.getName(), StartDriver.awaitNextActivity(forgot, 5000).getComponent().getClassName());
        assertTrue(StartDriver.member("BM0001").get("passwordResetRequested").getAsBoolean());
    }

    @Test
    public void forgotPasswordOfAnUnknownAddressShowsTheBackendsError() throws Exception {
        ForgotPasswordActivity forgot = forgotPassword("nobody@example.com");
        Dialog error = StartDriver.awaitPopup(20000);
        assertTrue(StartDriver.visibleTexts(error).toString(),
                StartDriver.visibleTexts(error).contains("No member is registered with nobody@example.com \n(0)"));
        error.findViewById(R.id.btnDismiss).performClick();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void helpShowsTheDeviceAndOpensContactUs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getMBinding().tvSecond.performClick();
        Intent next = StartDriver.awaitNextActivity(login, 5000);
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        assertFalse(help.binding.tvDeviceInfo.getText().toString().isEmpty());
        help.binding.rlContactUs.performClick();
        Intent contact = StartDriver.awaitNextActivity(help, 5000);
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("isWithoutLogin", contact.getStringExtra("isFrom"));
        assertFalse(contact.getBooleanExtra("isFromMall", true));
    }

    @Test
    public void advertisementShowsOnceOpensItsLinkAndCloses() throws Exception {
        firstLaunch();
        ShadowChoreographer.setPaused(true);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AdvertisementDialogFragment ad = (AdvertisementDialogFragment) landing.getSupportFragmentManager()
                .findFragmentByTag(AdvertisementDialogFragment.class.getSimpleName());
        assertNotNull("no advertisement", ad);
        ad.getDialog().findViewById(R.id.ivAd).performClick();
        Intent web = StartDriver.awaitNextActivity(landing, 5000);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("link").endsWith("/cms/pages/promo"));
        Dialog shown = ad.getDialog();
        shown.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());

        SecureSharedPreferences.SecureEditor editor = prefs().new SecureEditor();
        editor.putEncryptedString("is_guest", "1");
        editor.commit();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag(AdvertisementDialogFragment.class.getSimpleName()));
        HomeMainActivity later = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        assertNotNull(later.getSupportFragmentManager().findFragmentByTag(AdvertisementDialogFragment.class.getSimpleName()));
    }

    /** Login's Facebook button; Facebook's side is the test's: its sign-in gives the token, Graph's "me" the user. */
    private static LoginActivity logInWithFacebook(String facebookUserId, String accessToken) throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.feo.bribemex.prd.FacebookInitProvider");
        StartDriver.answerFacebookMe("{\"id\":\"" + facebookUserId + "\",\"first_name\":\"Alex\",\"email\":\"alex.tan@example.com\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getMBinding().llRoot.performClick();
        StartDriver.signInToFacebook(login, facebookUserId, accessToken);
        return login;
    }

    @Test
    public void facebookLogInOfALinkedMemberOpensHome() throws Exception {
        AccessArea.knowFacebookSignIn(StartDriver.freshBackend(), "BM0001", "fb-2001", "fb-token-2001");
        LoginActivity login = logInWithFacebook("fb-2001", "fb-token-2001");
        Dialog success = StartDriver.awaitPopup(20000);
        assertNotNull("no success dialog", success);
        assertEquals("BM0001", prefs().getString("ascentis-id", ""));
        assertEquals("0", prefs().getString("is_guest", ""));
        assertEquals("8800000001", prefs().getString("cardNo", ""));
        success.findViewById(R.id.btnDismiss).performClick();
        assertEquals(HomeMainActivity.class.getName(), StartDriver.awaitNextActivity(login, 5000).getComponent().getClassName());
    }

    @Test
    public void facebookLogInWithATokenOfNoMemberShowsTheBackendsError() throws Exception {
        logInWithFacebook("fb-3001", "fb-token-3001");
        assertEquals("This Facebook account is not linked to a member.", awaitToast(20000));
        assertEquals("", prefs().getString("ascentis-id", ""));
    }
}
