package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.account.AccountFragment;
import app.binding.AccountFragmentBinding;
import app.login.PreferencesProvider;
import com.bribemex.ui.account.ViewTierBenefitsActivity;
import com.bribemex.ui.blackList.BlackListActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.myProfile.MyProfileActivity;
import com.bribemex.ui.help.HelpActivity;
import com.bribemex.ui.malls.MallListActivity;
import com.bribemex.ui.myFavourites.MyFavouritesActivity;
import com.bribemex.ui.redeemCode.RedeemCodeActivity;
import com.bribemex.ui.settings.SettingsActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.web.SimpleWebActivity;
import com.bribemex.ui.web.WebActivity;
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity;
import app.login.UserSession;
import android.webkit.WebView;
import com.feo.bribemex.prd.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.github.barteksc.pdfviewer.PDFView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Account tab, member QR, tier benefits, profile, blacklist wall and contact us, driven as a member or guest on stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Before
    public void start() throws Exception {
        launch();
    }

    /** A first launch: Splash stores the settings (CMS texts, tiers, mall list) that the screens read. */
    static void launch() throws Exception {
        // Each test starts from the seed; the running backend may be another sandbox's class's, which is stopped first.
        Object running = System.getProperties().get("bribemex.backend.stop");
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        StartDriver.freshBackend();
        PreferencesProvider.instance = null;
        UserSession.email = "";   // a new process: the session's in-memory fields are empty
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(StartDriver.awaitNextActivity(splash, 20000));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /** The member's account tab on Home, once it shows the card number. */
    static AccountFragment memberAccountTab(HomeMainActivity[] home, String memberId, String cardNo) throws Exception {
        StartDriver.signIn(memberId);
        home[0] = open(HomeMainActivity.class, null);
        AccountFragment account = accountTab(home[0]);
        awaitText(home[0], cardNo, 20000);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return account;
    }

    /** Turns the looper until the screen shows the text; fails after timeoutMillis. */
    static void awaitText(Activity activity, String text, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!StartDriver.visibleTexts(activity).contains(text)) {
            assertTrue("no \"" + text + "\" in " + StartDriver.visibleTexts(activity), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return activity;
    }

    static AccountFragment accountTab(HomeMainActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tabAccount);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                return (AccountFragment) f;
            }
        }
        throw new AssertionError("no account tab");
    }

    /** Taps the field and types the text, as a user would. */
    static void type(Activity activity, int field, String text) {
        EditText edit = editText(activity.findViewById(field));
        edit.requestFocus();
        edit.setText(text);
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger on the shown text (the first view that shows it): the click goes to the nearest clickable view that holds it. */
    static void tapText(Activity activity, String text) {
        java.util.ArrayList<View> views = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no \"" + text + "\" shown", views.isEmpty());
        View view = views.get(0);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("\"" + text + "\" is on no clickable view", view.isClickable());
        view.performClick();
    }

    @Test
    public void accountTabShowsTheCardTierProgressAndMenu() throws Exception {
        HomeMainActivity[] homes = new HomeMainActivity[1];
        AccountFragment account = memberAccountTab(homes, "BM0001", "8800000001");
        HomeMainActivity home = homes[0];
        awaitText(home, "My profile", 20000);
        assertTrue(StartDriver.visibleTexts(home).contains("GOLD TIER"));
        // Gold ends at 5000 in the account tiers; 2500 to go: the bar shows the half that remains.
        assertEquals(50, ((AccountFragmentBinding) account.getBinding()).tierProgress.pbGold.getProgress());
        // A member sees the gold bar alone (one "S$ 0") and none of the guest's card and login row.
        List<String> texts = StartDriver.visibleTexts(home);
        assertFalse(texts.toString(), texts.contains("GUEST") || texts.contains("Log in") || texts.contains("Log in or sign up to see your account."));
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "S$ 0"));

        // Each menu item opens its screen (the seed's order: profile, settings, favourites, redeem code, malls, contact us, help).
        RecyclerView menu = ((AccountFragmentBinding) account.getBinding()).rvAccountMenu;
        Class<?>[] screens = {MyProfileActivity.class, SettingsActivity.class, MyFavouritesActivity.class, RedeemCodeActivity.class,
            MallListActivity.class, ContactUsActivity.class, HelpActivity.class};
        for (int i = 0; i < screens.length; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), StartDriver.awaitNextActivity(home, 5000).getComponent().getClassName());
        }
        // A finger on the card number shows the member QR; on "View tier benefits" it opens the tiers.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tapText(home, "8800000001");
        assertTrue(StartDriver.dialogTexts().toString(), StartDriver.dialogTexts().contains("Member qr code"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tapText(home, "View tier benefits");
        assertEquals(ViewTierBenefitsActivity.class.getName(), StartDriver.awaitNextActivity(home, 5000).getComponent().getClassName());
    }

    @Test
    public void aGuestSeesTheLoginRowWhichOpensLogin() throws Exception {
        HomeMainActivity home = open(HomeMainActivity.class, null);
        accountTab(home);
        awaitText(home, "My profile", 20000);
        View login = home.findViewById(R.id.rlLogin);
        assertEquals(View.VISIBLE, login.getVisibility());
        // The guest's card and login row, no tier card.
        List<String> texts = StartDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("GUEST") && texts.contains("Log in or sign up to see your account."));
        assertFalse(texts.toString(), texts.contains("S$ 0") || texts.contains("View tier benefits") || texts.contains("Tier spending"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tapText(home, "Log in");
        assertEquals(LoginActivity.class.getName(), StartDriver.awaitNextActivity(home, 5000).getComponent().getClassName());
    }

    @Test
    public void aGuestWithoutTierThresholdsStillGetsTheLoginRow() throws Exception {
        com.bribemex.utils.UtilsKt.getSecureSharedPreferences().edit().remove("memberTierPoint").commit();
        HomeMainActivity home = open(HomeMainActivity.class, null);
        accountTab(home);
        awaitText(home, "My profile", 20000);
        assertTrue(StartDriver.visibleTexts(home).toString(), StartDriver.visibleTexts(home).containsAll(List.of("GUEST", "Log in")));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tapText(home, "Log in");
        assertEquals(LoginActivity.class.getName(), StartDriver.awaitNextActivity(home, 5000).getComponent().getClassName());
    }

    @Test
    public void memberQrShowsTheBackendsCode() throws Exception {
        HomeMainActivity[] home = new HomeMainActivity[1];
        AccountFragment account = memberAccountTab(home, "BM0001", "8800000001");
        home[0].findViewById(R.id.ivRevealQR).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 10000;
        while (account.qrBitmap == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        JsonObject alex = StartDriver.backend().state("members").getAsJsonArray().get(0).getAsJsonObject();
        String code = alex.get("memberQrCode").getAsString();
        assertEquals(code, new chtgupta.qrutils.qractivity.QRActivity().decodeBitmap(account.qrBitmap));
        assertTrue(dialog.isShowing());
        assertEquals(account.qrBitmap, ((android.graphics.drawable.BitmapDrawable) account.dialogBinding.qrImage.getDrawable()).getBitmap());
        // Refresh asks for a new code, which the dialog then shows.
        dialog.findViewById(R.id.tvTitle).performClick();
        end = System.currentTimeMillis() + 10000;
        while (alex.get("memberQrCode").getAsString().equals(code) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        String second = alex.get("memberQrCode").getAsString();
        while (!second.equals(new chtgupta.qrutils.qractivity.QRActivity().decodeBitmap(account.qrBitmap)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(second, new chtgupta.qrutils.qractivity.QRActivity().decodeBitmap(account.qrBitmap));
    }

    @Test
    public void tierBenefitsListTheTiersAndOpenTheFaq() throws Exception {
        StartDriver.signIn("BM0001");
        ViewTierBenefitsActivity tiers = open(ViewTierBenefitsActivity.class, null);
        List<String> texts = StartDriver.visibleTexts(tiers);
        assertTrue(texts.toString(), texts.contains("Gold Tier") && texts.contains("Free parking on Sundays"));
        tiers.findViewById(R.id.rlFAQ).performClick();
        Intent faq = StartDriver.awaitNextActivity(tiers, 5000);
        assertEquals(SimpleWebActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue(faq.getStringExtra("link").endsWith("/cms/pages/faq"));
    }

    @Test
    public void myProfileShowsTheMembersFields() throws Exception {
        StartDriver.signIn("BM0001");
        MyProfileActivity profile = open(MyProfileActivity.class, null);
        awaitText(profile, "alex.tan@example.com", 10000);
        List<String> texts = StartDriver.visibleTexts(profile);
        // The mobile as the backend keeps it (without "+65 "); the date of birth in the form the screen reads.
        assertTrue(texts.toString(), texts.contains("91234567") && texts.contains("12 Apr 1990"));
    }

    @Test
    public void aSuspendedMemberGetsTheBlacklistWallWhoseLinkOpensContactUs() throws Exception {
        HomeMainActivity[] home = new HomeMainActivity[1];
        memberAccountTab(home, "BM0003", "8800000003");
        ((BottomNavigationView) home[0].findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tabScan);
        Intent wall = StartDriver.awaitNextActivity(home[0], 5000);
        assertEquals(BlackListActivity.class.getName(), wall.getComponent().getClassName());
        BlackListActivity blackList = open(BlackListActivity.class, wall);
        blackList.findViewById(R.id.btnContactUs).performClick();
        Intent contact = StartDriver.awaitNextActivity(blackList, 5000);
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("isLogin", contact.getStringExtra("isFrom"));
    }

    @Test
    public void contactUsSendsTheEnquiryWithMallTypeAndMessage() throws Exception {
        // Mall details opens it for a guest with its mall.
        Intent intent = new Intent().putExtra("isFrom", "isWithoutLogin").putExtra("isFromMall", true).putExtra("mallName", "Orchard Square");
        ContactUsActivity contactUs = open(ContactUsActivity.class, intent);
        TextView deviceInfo = contactUs.findViewById(R.id.tvDeviceInfo);
        assertTrue(deviceInfo.getText().toString(), deviceInfo.getText().toString().startsWith("App version: 1.11.1"));
        type(contactUs, R.id.cetName, "Alex Tan");
        type(contactUs, R.id.cetEmail, "alex.tan@example.com");
        type(contactUs, R.id.cetMobileNo, "+65 91234567");
        type(contactUs, R.id.cetEnquiry, "Parking");
        // The field's rules let an untouched empty field be; a blank message shows the app's text.
        type(contactUs, R.id.cetMessage, "   ");
        assertFalse(contactUs.findViewById(R.id.btnSave).isEnabled());
        assertTrue(StartDriver.visibleTexts(contactUs).toString(),
                StartDriver.visibleTexts(contactUs).contains(contactUs.getString(R.string.blank_message)));
        type(contactUs, R.id.cetMessage, "The car park gate did not open.");
        contactUs.findViewById(R.id.btnSave).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (StartDriver.backend().state("enquiries") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        JsonObject enquiry = StartDriver.backend().state("enquiries").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("M002", enquiry.get("mall").getAsString());
        assertEquals("Parking", enquiry.get("enquiry").getAsString());
        assertTrue(enquiry.get("message").getAsString().startsWith("The car park gate did not open."));

        // A member's (Beth's, from a mall page) comes filled in from her profile: the mobile once with "+65 ", sent without it.
        StartDriver.signIn("BM0002");
        awaitText(open(MyProfileActivity.class, null), "beth.lim@example.com", 10000);
        ContactUsActivity member = open(ContactUsActivity.class, intent.putExtra("isFrom", "isLogin"));
        assertTrue(StartDriver.visibleTexts(member).toString(), StartDriver.visibleTexts(member).containsAll(List.of("Beth Lim", "+65 98765432")));
        type(member, R.id.cetEnquiry, "Parking");
        type(member, R.id.cetMessage, "Where is the lift?");
        member.findViewById(R.id.btnSave).performClick();
        var backend = StartDriver.backend();
        assertTrue(StartDriver.awaitCondition(() -> backend.state("enquiries").getAsJsonArray().size() == 2, 10000));
        assertEquals("98765432", backend.state("enquiries").getAsJsonArray().get(1).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void webViewersLoadTheLinkOrHtmlTheirCallersPass() throws Exception {
        String base = "http://127.0.0.1:" + StartDriver.backend().port() + "/cms/";
        WebActivity web = open(WebActivity.class, new Intent().putExtra("link", base + "pages/terms"));
        assertEquals(base + "pages/terms", shadowOf(web.binding.webView).getLastLoadedUrl());
        SimpleWebActivity faq = open(SimpleWebActivity.class, new Intent().putExtra("title", "FAQ").putExtra("link", base + "pages/faq"));
        assertEquals(base + "pages/faq", shadowOf((WebView) faq.findViewById(R.id.webView)).getLastLoadedUrl());
        // The page has loaded; a mail link on it opens the mail app and leaves the page shown.
        WebView page = faq.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, base + "pages/faq");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@example.com"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(faq).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, page.getVisibility());
        UserSession.sessionTermsUrl = "<p>One coffee per voucher.</p>";
        TermsAndConditionActivity terms = open(TermsAndConditionActivity.class, new Intent().putExtra("isFromSFE", false));
        assertEquals("<html><head><meta charset='utf-8'></head><body><p>One coffee per voucher.</p></body></html>",
                shadowOf((WebView) terms.findViewById(R.id.wvTNC)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    @Config(shadows = PdfiumStandIn.class, instrumentedPackages = "com.shockwave.pdfium")
    public void aPdfLinkOpensInThePdfView() throws Exception {
        String pdf = "http://127.0.0.1:" + StartDriver.backend().port() + "/cms/images/tier-benefits.pdf";
        SimpleWebActivity faq = open(SimpleWebActivity.class, new Intent().putExtra("title", "Tier benefits").putExtra("link", pdf));
        WebActivity web = open(WebActivity.class, new Intent().putExtra("link", pdf));
        for (Activity viewer : new Activity[] {faq, web}) {
            PDFView view = viewer.findViewById(R.id.pdfView);
            assertTrue(StartDriver.awaitCondition(() -> view.getPageCount() == 1, 10000));
            assertEquals(595f / 842f, view.getPageSize(0).getWidth() / view.getPageSize(0).getHeight(), 0.01f);
            assertEquals(View.GONE, viewer.findViewById(R.id.webView).getVisibility());
        }
    }
}
