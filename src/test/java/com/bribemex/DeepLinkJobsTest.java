/*
 * Drives app launches through a dynamic link under Robolectric and follows the started intents to
 * the screen the link names. A launch intent wraps the target link as the encoded link query
 * value, Splash routes it, and each test builds the next screen from the intent the previous one
 * started. launchWith yields Splash's next intent; home checks that it targets Home and builds
 * Home from it; homeOpens then waits for whatever Home starts. Each test starts from the
 * StartDriver backend and a cleared PreferencesProvider instance, so stored flags come only from
 * what the test writes.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.login.PreferencesProvider;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.continueAsGuest.ContinueAsGuestActivity;
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.ui.signupStepThree.SignupStepThreeActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.feo.bribemex.prd.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Issue 14: a dynamic link that launches the app, handed on from Splash to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        // Clearing the static instance makes the next PreferencesProvider be built anew, so values
        // cached by an earlier test are not reused.
        PreferencesProvider.instance = null;
    }

    /** Launches Splash as a tap on the dynamic link does, and returns the screen it routes to. */
    private static Intent launchWith(String deepLink) throws Exception {
        // Uri.encode escapes the target's slashes and colon, so the whole target travels as one
        // query value instead of splitting the outer link.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bribemex.page.link/?link=" + Uri.encode(deepLink)));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        return StartDriver.awaitNextActivity(splash, 20000);
    }

    private static HomeMainActivity home(Intent toHome) {
        // Fails at once if Splash routed elsewhere; building Home from that same intent keeps
        // whatever extras Splash put on it.
        assertEquals(HomeMainActivity.class.getName(), toHome.getComponent().getClassName());
        return Robolectric.buildActivity(HomeMainActivity.class, toHome).setup().get();
    }

    private static Intent homeOpens(Intent toHome) throws Exception {
        // Home gets 15 seconds to start the screen the link names.
        return StartDriver.awaitNextActivity(home(toHome), 15000);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the given string, or null if there is none. contentEquals compares any
     * CharSequence, so styled text matches too.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The instanceof test in the loop condition ends a leaf view's loop at once, before any
        // cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void catalogueLinkTakesAVisitorThroughGuestAccessToTheCampaign() throws Exception {
        // The flag is written through the encrypted editor and committed before Splash is built,
        // so Splash reads it at launch.
        app.login.SecureSharedPreferences.SecureEditor editor = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs.new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.commit();
        Intent guestAccess = launchWith("https://bribemex.com/Catalogue/101/free-coffee-at-bean-bar");
        // With no stored session, Splash sends the visitor to guest access rather than to Home.
        assertEquals(ContinueAsGuestActivity.class.getName(), guestAccess.getComponent().getClassName());
        ContinueAsGuestActivity visitor = Robolectric.buildActivity(ContinueAsGuestActivity.class, guestAccess).setup().get();
        visitor.findViewById(R.id.chkTerms).performClick();
        // The tap on Next lands two seconds of uptime after the terms tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        visitor.findViewById(R.id.btnNext).performClick();
        // HomeJobsTest.await idles the main looper between checks, so the dialog's Close text can
        // appear within 15 seconds.
        HomeJobsTest.await(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close") != null, 15000);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        // Closing the dialog lets guest access start Home, and Home then opens the campaign from
        // the link.
        Intent details = homeOpens(StartDriver.awaitNextActivity(visitor, 5000));
        assertEquals(CatalogueDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Both extras come from the link's path: 101 is the campaign id and the last segment is
        // its slug.
        assertEquals(101, details.getIntExtra("refTableID", 0));
        assertEquals("free-coffee-at-bean-bar", details.getStringExtra("refTableRecSlug"));

    }

    @Test
    public void rewardsLinkSendsAGuestToSignUpAndTellsAMemberTheCodeIsNotApplied() throws Exception {
        app.login.SecureSharedPreferences prefs = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        app.login.SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.putEncryptedString("is_guest", "1");
        // The token is issued with no member, matching the guest flag above.
        editor.putEncryptedString("headerToken", StartDriver.backend().issueToken(null));
        editor.commit();
        Intent signUp = homeOpens(launchWith("https://www.mall.example/en/Rewards/ALEX2500"));
        assertEquals(SignupStepOneActivity.class.getName(), signUp.getComponent().getClassName());
        // The last path segment of the rewards link is stored as newReferralCode before sign-up
        // opens.
        assertEquals("ALEX2500", prefs.getString("newReferralCode", ""));
        // As a visitor's, the guest's code is applied at step 1 and fills in step 3's referral field.
        SignupStepOneActivity stepOne = Robolectric.buildActivity(SignupStepOneActivity.class, signUp).setup().get();
        assertTrue(StartDriver.dialogTexts().contains("Your referral code is applied"));
        // The shared helper walks steps one and two with this email and phone and returns step
        // three.
        SignupStepThreeActivity stepThree = SignupJobsTest.stepThree(stepOne, "new.member@example.com", "+65 91112222");
        assertEquals("ALEX2500", stepThree.mBinding.cetReferralCode.getEditText().getText().toString());

        // The same link for a signed-in member is refused with a dialog instead of opening
        // sign-up.
        StartDriver.signIn("BM0002");
        home(launchWith("https://www.mall.example/en/Rewards/ALEX2500"));
        assertTrue(StartDriver.awaitCondition(() -> StartDriver.dialogTexts().contains("Referral codes are for new members: yours was not applied."), 15000));
        // The empty default means referralCode was never set, so the refused code is not kept.
        assertEquals("", prefs.getString("referralCode", ""));
    }

    @Test
    public void giftPinLinkOpensTheReceiveTabWithThePinFilledIn() throws Exception {
        StartDriver.signIn("BM0002");
        // The PIN is the link's last path segment.
        Intent receive = homeOpens(launchWith("https://www.store.example/redeemgiftvoucherpin/700001"));
        assertEquals(SendReceiveVouchersActivity.class.getName(), receive.getComponent().getClassName());
        SendReceiveVouchersActivity screen = Robolectric.buildActivity(SendReceiveVouchersActivity.class, receive).setup().get();
        // rbFirst checked means the receive tab is the one shown.
        assertTrue(screen.mBinding.rbFirst.isChecked());
        assertEquals("700001", screen.mBinding.edtInput.getEditText().getText().toString());
    }
}
