/*
 * Robolectric tests of the parking credit wallet, vehicle IU registration, refer-and-earn, promo
 * codes and the game page, against a backend reset to its seed before each test. A test signs in
 * after SplashActivity has stored the backend's settings, builds each screen from the intent the
 * previous one recorded, and then checks both the views and the backend's changed state read
 * through state(). Replies arrive on other threads, so await() turns the main looper until a
 * condition holds, and tap() advances the clock past the double-tap guard. Where a screen shows
 * nothing on failure, the tests read its view model's LiveData directly.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import app.login.PreferencesProvider;
import app.login.SecureSharedPreferences;
import com.bribemex.data.model.GameData;
import com.bribemex.ui.blackList.BlackListActivity;
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.game.GameActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.malls.MallListActivity;
import com.bribemex.ui.redeemCode.RedeemCodeActivity;
import com.bribemex.ui.referAndEarn.ReferAndEarnActivity;
import com.bribemex.ui.sfeParkExpiry.SFEParkExpiryActivity;
import com.bribemex.ui.sfeRedeem.SFEParkConfirmationActivity;
import com.bribemex.ui.sfeRedeem.SFERedeemActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.vehicleRegistration.VehicleRegistrationActivity;
import com.bribemex.ui.walletSFECarkPark.SFEParkActivity;
import com.bribemex.utils.UtilsKt;
import com.feo.bribemex.prd.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

/** Issue 16: parking wallet and credit, vehicle IU, refer & earn, promo code and games, on stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class ParkingJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.freshBackend();   // each test from the seed: a test class before may have changed the members
        // Clears the static PreferencesProvider.instance so that no provider cached by an earlier
        // test is reused.
        PreferencesProvider.instance = null;
    }

    /** Splash stores the backend's settings (texts, rate, templates); then the member is signed in. */
    private static void signedIn(String member, String statusCode) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A non-null next screen shows that Splash finished its startup calls; only then is the
        // member signed in.
        assertNotNull(StartDriver.awaitNextActivity(splash, 20000));
        StartDriver.signIn(member);
        store("membershipStatusCode", statusCode);   // as Home and the wallet keep it from GetCard
    }

    private static void store(String key, String value) {
        // Writes one encrypted string through a new provider's preferences and commits it, so the
        // screens built afterwards read it.
        SecureSharedPreferences prefs = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        editor.putEncryptedString(key, value);
        editor.commit();
    }

    /** The backend's state under a top-level key of its seed, as the endpoints have changed it. */
    private static JsonElement state(String key) {
        // Wraps IOException in an unchecked exception so that BooleanSupplier lambdas passed to
        // await() can call state().
        try {
            return StartDriver.backend().state(key);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int points(String member) throws Exception {
        // Scans the seed's members array for the id and returns its card's totalPointsBalance. An
        // unknown id throws an AssertionError naming it instead of returning a default.
        for (JsonElement e : state("members").getAsJsonArray()) {
            if (e.getAsJsonObject().get("memberID").getAsString().equals(member)) {
                return e.getAsJsonObject().getAsJsonObject("card").get("totalPointsBalance").getAsInt();
            }
        }
        throw new AssertionError(member);
    }

    private static JsonObject parking(String member) throws Exception {
        // Gson returns null when the member has no entry under "parking";
        // anEmptyOrMalformedIuIsNotSaved guards for that case.
        return state("parking").getAsJsonObject().getAsJsonObject(member);
    }

    private static double credit(String member) throws Exception {
        // Adds up carParkRebateInfoBalance over every rebate; for example, balances of 5.0 and 3.0
        // give 8.0. An empty list gives 0.
        double total = 0;
        for (JsonElement e : parking(member).getAsJsonArray("rebateBalanceInfoList")) {
            total += e.getAsJsonObject().get("carParkRebateInfoBalance").getAsDouble();
        }
        return total;
    }

    /** Turns the looper until the condition holds (the app's calls answer on OkHttp's threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of an idle followed by a 20 ms sleep, roughly ten seconds. It
        // then checks once more, so a condition that never holds fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap as the user makes it, past the screens' one-second double-tap guard. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        // Idling runs the work the click posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View field, String text) {
        ((CustomLoginEditTextNew) field).getEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that a screen was started and that it is the expected one before building it, so
        // a wrong navigation fails with a clear message.
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The wallet's parking row: the extras WalletFragment passes after GetIU and CarParkBalanceEnquiry. */
    private static SFEParkActivity parkingWallet(String iuNo, double credit) throws Exception {
        // parkPoint is the formatted amount with a trailing space, while parkPointValue carries
        // the raw number the screens compute with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SFEParkActivity.class)
                .putExtra("parkPoint", UtilsKt.formatAmount(credit) + " ")
                .putExtra("parkPointValue", credit)
                .putExtra("parkPointTitle", "Parking credit")
                .putExtra("parkPointDes", "Registered: SGA1234B · " + iuNo)
                .putExtra("iu_no", iuNo);
        SFEParkActivity park = Robolectric.buildActivity(SFEParkActivity.class, intent).setup().get();
        // nsvMain becoming visible marks that the page has finished loading its content.
        await(() -> park.binding.nsvMain.getVisibility() == View.VISIBLE);
        return park;
    }

    /** The message dialog the screen shows (DialogHelper's popup, not the loading spinner). */
    private static Dialog shownDialog() throws InterruptedException {
        await(() -> popup() != null);
        return popup();
    }

    private static Dialog popup() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a showing dialog with a btnDismiss button counts; a loading spinner is the latest
        // dialog while it lacks that button, so it yields null.
        return latest != null && latest.isShowing() && latest.findViewById(R.id.btnDismiss) != null ? latest : null;
    }

    @Test
    public void parkingWalletShowsThePageExpiriesTermsAndLocations() throws Exception {
        signedIn("BM0001", "ACTIVE");
        SFEParkActivity park = parkingWallet("1234567890", 8.0);
        assertEquals("Parking credit", park.binding.tvSFEDollar.getText().toString());
        assertEquals("Registered: SGA1234B · 1234567890", park.binding.tvRegistered.getText().toString());
        ShadowWebView page = shadowOf(park.binding.wvDescription);
        // The description HTML comes from the settings Splash stored, wrapped in a UTF-8 page.
        assertEquals("<html><head><meta charset='utf-8'></head><body><p>Use your parking credit at the malls that accept it.</p></body></html>",
                page.getLastLoadDataWithBaseURL().data);

        // The wallet keeps CarParkBalanceEnquiry's rebates; the expiry screen groups them by date.
        store("rebateBalanceInfoList", parking("BM0001").get("rebateBalanceInfoList").toString());
        tap(park.binding.rlExpiry);
        SFEParkExpiryActivity expiry = open(SFEParkExpiryActivity.class, shadowOf(park).getNextStartedActivity());
        java.util.List<String> texts = StartDriver.visibleTexts(expiry);
        // Expects each rebate with its own date, formatted through the app's own UtilsKt, so the
        // test follows the same locale formatting.
        assertTrue(texts.toString(), texts.contains(UtilsKt.formatAmount(5.0) + " SFE Park") && texts.contains(UtilsKt.formatDate("2030-06-30T23:59:59")));
        assertTrue(texts.toString(), texts.contains(UtilsKt.formatAmount(3.0) + " SFE Park") && texts.contains(UtilsKt.formatDate("2030-12-31T23:59:59")));
        // With an empty list, a new expiry screen must show emptyLayout and hide llList.
        store("rebateBalanceInfoList", "[]");
        SFEParkExpiryActivity none = Robolectric.buildActivity(SFEParkExpiryActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.llList).getVisibility());

        tap(park.binding.rlTNC);
        Intent terms = shadowOf(park).getNextStartedActivity();
        assertEquals(TermsAndConditionActivity.class.getName(), terms.getComponent().getClassName());
        // The terms screen is told by isFromSFE to load the parking terms, which the web view's
        // data then contains.
        assertTrue(terms.getBooleanExtra("isFromSFE", false));
        TermsAndConditionActivity termsPage = open(TermsAndConditionActivity.class, terms);
        assertTrue(shadowOf((WebView) termsPage.findViewById(R.id.wvTNC)).getLastLoadDataWithBaseURL().data
                .contains("<body><p>Parking credit pays the parking fee at the exit of a mall that accepts it"));

        tap(park.binding.rlAvailableLocation);
        Intent malls = shadowOf(park).getNextStartedActivity();
        assertEquals(MallListActivity.class.getName(), malls.getComponent().getClassName());
        // The mall list is opened filtered to the malls that accept parking credit.
        assertEquals("Accepts SFEPark$", malls.getStringExtra("filter"));
    }

    @Test
    public void pointsBecomeParkingCreditAtTheSettingsRate() throws Exception {
        signedIn("BM0001", "ACTIVE");
        int pointsBefore = points("BM0001");
        double creditBefore = credit("BM0001");
        SFEParkActivity park = parkingWallet("1234567890", creditBefore);
        tap(park.binding.rlRedeem);
        SFERedeemActivity redeem = open(SFERedeemActivity.class, shadowOf(park).getNextStartedActivity());
        type(redeem.findViewById(R.id.cetPoints), "3");
        // At the settings rate, three credits cost 300 points, so the total shown starts with
        // "300".
        assertTrue(((android.widget.TextView) redeem.findViewById(R.id.tvTotal)).getText().toString().startsWith("300"));
        tap(redeem.findViewById(R.id.btnNext));
        Intent next = shadowOf(redeem).getNextStartedActivity();
        // The redeem screen passes quantity and total as strings to the confirmation screen.
        assertEquals("3", next.getStringExtra("quantity"));
        assertEquals("300", next.getStringExtra("totalPrice"));
        SFEParkConfirmationActivity confirm = open(SFEParkConfirmationActivity.class, next);
        tap(confirm.findViewById(R.id.btnNext));
        // Backend figures are read only after the success dialog appears, which means the
        // redemption reply has arrived: 300 points fewer and 3 more credit.
        Dialog success = shownDialog();
        assertEquals(pointsBefore - 300, points("BM0001"));
        assertEquals(creditBefore + 3, credit("BM0001"), 0.001);

        // The dialog's button goes back to the wallet tab, which reads both figures again.
        tap(success.findViewById(R.id.btnDismiss));
        Intent wallet = shadowOf(confirm).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("tab_wallet", wallet.getStringExtra("selected_tab"));
        // Building Home with selected_tab "tab_wallet" shows the wallet, whose fragment is then
        // reached through its static instance.
        Robolectric.buildActivity(HomeMainActivity.class, wallet).setup();
        app.binding.WalletBinding figures = (app.binding.WalletBinding) app.ui.wallet.WalletFragment.instance.getBinding();
        // Uses the default locale's grouping with a trailing space; for example, 1500 points
        // before gives "1,200 ".
        String points = String.format("%,d ", pointsBefore - 300);
        String parkingCredit = UtilsKt.formatAmount(creditBefore + 3) + " ";
        await(() -> figures.tvPoints.getText().toString().startsWith(points) && figures.tvLblParkPoint.getText().toString().startsWith(parkingCredit));
    }

    @Test
    public void moreThanTheMembersPointsIsRefused() throws Exception {
        signedIn("BM0002", "ACTIVE");   // 300 points
        // Starts the confirmation directly for 4 credits costing 400 points, more than BM0002 has,
        // so the redeem screen is skipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SFEParkConfirmationActivity.class)
                .putExtra("item", "").putExtra("quantity", "4").putExtra("totalPrice", "400");
        SFEParkConfirmationActivity confirm = Robolectric.buildActivity(SFEParkConfirmationActivity.class, intent).setup().get();
        tap(confirm.findViewById(R.id.btnNext));
        await(() -> confirm.getViewModel().confirmationResponse.getValue() != null);
        // The failure is visible only in the view model: success is false, the error is a map
        // holding the backend's message, the points are unchanged and no popup shows.
        assertFalse(confirm.getViewModel().confirmationResponse.getValue().getSuccess());
        // The screen gets the backend's text; its observer (CallbackDispatcher 23) shows only a success.
        assertEquals("Insufficient points balance.", ((java.util.Map<?, ?>) confirm.getViewModel().confirmationResponse.getValue().getError()).get("message"));
        assertEquals(300, points("BM0002"));
        assertNull(popup());
    }

    @Test
    public void aMemberWhoIsNotActiveGetsTheBlackListScreen() throws Exception {
        // The stored status SUSPENDED is what sends the redeem row to BlackListActivity instead of
        // the redeem screen.
        signedIn("BM0003", "SUSPENDED");
        SFEParkActivity park = parkingWallet("1234567890", 0.0);
        tap(park.binding.rlRedeem);
        assertEquals(BlackListActivity.class.getName(), shadowOf(park).getNextStartedActivity().getComponent().getClassName());
    }

    /** VehicleRegistrationActivity as SFEParkActivity's vehicle row opens it. */
    private static VehicleRegistrationActivity vehicleRegistration() {
        // These are the extras the wallet's vehicle row passes, here with no credit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleRegistrationActivity.class)
                .putExtra("parkPoint", "").putExtra("parkPointValue", 0.0);
        return Robolectric.buildActivity(VehicleRegistrationActivity.class, intent).setup().get();
    }

    private static JsonObject iu(String member, String iu) throws Exception {
        // Returns the parking entry whose iu matches, or null when the member has none.
        for (JsonElement e : parking(member).getAsJsonArray("iuLists")) {
            if (e.getAsJsonObject().get("iu").getAsString().equals(iu)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aVehicleIuIsAddedThenRemoved() throws Exception {
        signedIn("BM0002", "ACTIVE");
        VehicleRegistrationActivity form = vehicleRegistration();
        type(form.findViewById(R.id.cetIUNo), "9876543210");
        type(form.findViewById(R.id.cetVehicleNo), "SGB5678C");
        // Save becomes enabled only once both the IU and the vehicle number are filled.
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        tap(form.findViewById(R.id.btnSave));
        Dialog saved = shownDialog();
        // The saved IU is stored active with its vehicle number; dismissing the dialog then leads
        // to Home.
        assertTrue(iu("BM0002", "9876543210").get("activate").getAsBoolean());
        assertEquals("SGB5678C", iu("BM0002", "9876543210").get("vehicleNo").getAsString());
        tap(saved.findViewById(R.id.btnDismiss));
        Intent wallet = shadowOf(form).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), wallet.getComponent().getClassName());

        // The saved list (getIU) fills the form again; Remove sends it back inactive.
        VehicleRegistrationActivity again = vehicleRegistration();
        // A reopened form is filled from the saved IU list.
        assertEquals("9876543210", ((CustomLoginEditTextNew) again.findViewById(R.id.cetIUNo)).getEditText().getText().toString());
        // Remove does not delete the IU: the backend keeps the entry with activate set to false.
        tap(again.findViewById(R.id.llRemove));
        shownDialog();
        assertFalse(iu("BM0002", "9876543210").get("activate").getAsBoolean());
        // The wallet's parking row, with no active IU, asks for one.
        Robolectric.buildActivity(HomeMainActivity.class, wallet).setup();
        app.binding.WalletBinding row = (app.binding.WalletBinding) app.ui.wallet.WalletFragment.instance.getBinding();
        // With no active IU, the wallet row asks for a registration and shows "- SFE Park" in
        // place of an amount.
        await(() -> row.tvLblParkDes.getText().toString().equals("Register your vehicle for parking"));
        assertEquals("- SFE Park", row.tvLblParkPoint.getText().toString());
    }

    @Test
    public void anEmptyOrMalformedIuIsNotSaved() throws Exception {
        signedIn("BM0002", "ACTIVE");
        VehicleRegistrationActivity form = vehicleRegistration();
        CustomLoginEditTextNew iuField = form.findViewById(R.id.cetIUNo);
        type(form.findViewById(R.id.cetVehicleNo), "SGC9012D");
        // With only the vehicle number filled, Save stays disabled; the four-character "12AB" does
        // not enable it either.
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        type(iuField, "12AB");
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        assertFalse(iuField.hasVisibleText());
        // Ten characters pass the form; the backend refuses the letters in the shape GetIUResponse reads.
        type(iuField, "55667ABCDE");
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        tap(form.findViewById(R.id.btnSave));
        // The refusal reaches only the view model's response, as a plain error string, and no
        // popup shows.
        await(() -> form.getViewModel().response.getValue() != null);
        assertEquals("Invalid IU number or vehicle number.", form.getViewModel().response.getValue().getError());
        assertNull(popup());
        // Neither refused value may appear in the member's IU list, which is treated as empty when
        // the member has no parking entry.
        JsonArray lists = parking("BM0002") == null ? new JsonArray() : parking("BM0002").getAsJsonArray("iuLists");
        for (JsonElement e : lists) {
            assertFalse(e.getAsJsonObject().get("iu").getAsString().matches("12AB|55667ABCDE"));
        }
        // Corrected, the IU saves: the refused one is not sent again with it.
        type(iuField, "5566778899");
        tap(form.findViewById(R.id.btnSave));
        shownDialog();
        assertTrue(iu("BM0002", "5566778899").get("activate").getAsBoolean());
    }

    @Test
    public void referAndEarnShowsTheMembersCodeAndSharesItsLink() throws Exception {
        signedIn("BM0001", "ACTIVE");
        ReferAndEarnActivity refer = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
        // The share text is built after the referral data arrives, so a non-empty shareText marks
        // the screen as loaded.
        await(() -> !refer.shareText.isEmpty());
        assertEquals("ALEX2500", refer.binding.tvReferralCode.getText().toString());
        assertEquals("Refer a friend", refer.binding.labelSecond.getText().toString());
        assertTrue(refer.shareText, refer.shareText.contains("'ALEX2500'"));
        assertTrue(refer.shareText, refer.shareText.contains("\nhttps://links.example/"));

        tap(refer.binding.rootRelative);
        // The tap starts a chooser for a result; the share intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(refer).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(refer.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        // RESULT_OK from the chooser makes the app send a review event. The wait checks for null
        // first because "review_events" exists only once an event has been recorded.
        shadowOf(refer).receiveResult(chooser, Activity.RESULT_OK, null);
        await(() -> state("review_events") != null && state("review_events").getAsJsonObject().has("BM0001"));
        assertTrue(state("review_events").getAsJsonObject().getAsJsonArray("BM0001").toString().contains("referFriend"));
    }

    /** RedeemCodeActivity as its redirection opens it (a plain start, from the account menu). */
    private static RedeemCodeActivity redeemCode() {
        // Started with no extras.
        return Robolectric.buildActivity(RedeemCodeActivity.class).setup().get();
    }

    @Test
    public void aPromoCodeCreditsItsPointsOnce() throws Exception {
        signedIn("BM0002", "ACTIVE");
        int before = points("BM0002");
        RedeemCodeActivity redeem = redeemCode();
        type(redeem.findViewById(R.id.cetRedeemCode), "WELCOME100");
        tap(redeem.findViewById(R.id.btnRedeem));
        Dialog success = shownDialog();
        // The code credits exactly 100 points once the success dialog has appeared.
        assertEquals(before + 100, points("BM0002"));

        tap(success.findViewById(R.id.btnDismiss));
        await(() -> redeem.isFinishing());   // the review event answered: no popup due, back to the wallet
        assertTrue(state("review_events").getAsJsonObject().getAsJsonArray("BM0002").toString().contains("promocodeRedeemed"));

        // A second use, an unknown code: the backend refuses with its text, which reaches the screen's
        // observer (TaggedCallbackDispatcher 19: it tracks the failure and shows no text); nothing is credited.
        RedeemCodeActivity second = redeemCode();
        // The LiveData is captured before the taps, so both refusals are read from the same
        // holder.
        androidx.lifecycle.MutableLiveData<com.bribemex.data.model.CommonBaseResponse> answer = second.getViewModel().redeemResponse;
        type(second.findViewById(R.id.cetRedeemCode), "WELCOME100");
        tap(second.findViewById(R.id.btnRedeem));
        // Reusing WELCOME100 and sending an unknown code each get their own backend message, and
        // the points stay at the first credit.
        await(() -> answer.getValue() != null && answer.getValue().getError().getMessage().equals("This promo code has already been used."));
        type(second.findViewById(R.id.cetRedeemCode), "NOSUCHCODE");
        tap(second.findViewById(R.id.btnRedeem));
        await(() -> answer.getValue().getError().getMessage().equals("Invalid promo code."));
        assertFalse(answer.getValue().getSuccess());
        assertEquals(before + 100, points("BM0002"));
        assertNull(popup());
    }

    @Test
    public void anEmptyPromoCodeShowsTheAppsMessage() throws Exception {
        signedIn("BM0002", "ACTIVE");
        RedeemCodeActivity redeem = redeemCode();
        CustomLoginEditTextNew field = redeem.findViewById(R.id.cetRedeemCode);
        // A code of spaces only keeps Redeem disabled and sets the field's error to
        // blank_redeem_code.
        type(field, "   ");
        assertFalse(redeem.findViewById(R.id.btnRedeem).isEnabled());
        assertEquals(redeem.getString(R.string.blank_redeem_code), field.getError());
    }

    /** GameActivity as the wallet's game row opens it, with get-game-data's game. */
    private static GameActivity game() {
        // The chance type is stored first, as the wallet would store it, before the game screen is
        // built with its GameData extra.
        store("chanceValueTypeCode", "LDCHANCE");   // as the wallet keeps it from LuckyDip/GetGameInfo
        GameData data = new GameData("ADVENT", "lucky_dip", "http://127.0.0.1/cms/pages/game", 7, "seed-42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("gameData", data);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    @Test
    public void theGamePagePlaysTheLuckyDipAndTheCalendar() throws Exception {
        signedIn("BM0001", "ACTIVE");
        GameActivity game = game();
        WebView web = game.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // The page URL comes from the GameData extra.
        assertEquals("http://127.0.0.1/cms/pages/game", page.getLastLoadedUrl());
        // The bridge is registered under "JSInterface"; the test calls its methods directly, as
        // the page's script would.
        GameActivity.GameJsInterface bridge = (GameActivity.GameJsInterface) page.getJavascriptInterface("JSInterface");

        bridge.getGameChances();
        // Replies reach the page as javascript:setGameChances(...) URLs, so the last loaded URL
        // holds the JSON the page receives.
        await(() -> page.getLastLoadedUrl().startsWith("javascript:setGameChances("));
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("\"availableChances\":1") && page.getLastLoadedUrl().contains("\"prizeConfigs\":[") && page.getLastLoadedUrl().contains("50 points"));
        int before = points("BM0001");
        bridge.playGame("play");
        await(() -> page.getLastLoadedUrl().contains("\"availableChances\":0"));
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains("\"availableChances\":0"));
        // The prize may be either one; points rise by 50 only when the points prize is drawn.
        boolean points = page.getLastLoadedUrl().contains("\"displayName\":\"50 points\"");
        assertTrue(points || page.getLastLoadedUrl().contains("\"displayName\":\"Free coffee\""));
        assertEquals(before + (points ? 50 : 0), points("BM0001"));

        // No chances left: the backend refuses and the page hears nothing new.
        String last = page.getLastLoadedUrl();
        // A refusal produces nothing to wait for, so a fixed sleep and an idle must leave the last
        // URL unchanged.
        bridge.playGame("play");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last, page.getLastLoadedUrl());

        bridge.getCalendarGameState();
        await(() -> page.getLastLoadedUrl().startsWith("javascript:setCalendarGameState("));
        // Strips the "javascript:setCalendarGameState(" prefix and the closing parenthesis to
        // parse the JSON argument.
        JsonObject state = com.google.gson.JsonParser.parseString(page.getLastLoadedUrl()
                .substring("javascript:setCalendarGameState(".length(), page.getLastLoadedUrl().length() - 1)).getAsJsonObject();
        int today = state.getAsJsonObject("result").get("today").getAsInt();
        // today counts from 1, so its reward sits at index today - 1; for example, today 3 reads
        // days[2].
        int reward = state.getAsJsonObject("result").getAsJsonArray("days").get(today - 1).getAsJsonObject().get("points").getAsInt();
        int beforeReward = points("BM0001");
        bridge.redeemReward(today);
        await(() -> game.getViewModel().redeemResult.getValue() != null);
        assertTrue(game.getViewModel().redeemResult.getValue().getResult());
        assertEquals(beforeReward + reward, points("BM0001"));
        // A second claim on the same day returns a false result and leaves the points as they
        // were.
        bridge.redeemReward(today);
        await(() -> !game.getViewModel().redeemResult.getValue().getResult());
        assertEquals(beforeReward + reward, points("BM0001"));
    }
}
