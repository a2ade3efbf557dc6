/*
 * Robolectric tests that walk the app's catalogue, campaign detail, favourites, redeem,
 * buy-and-pay, order and mall screens against a fresh stub backend for each test. Each test starts
 * the app through Splash, often signs a member in, and then builds every next screen from the
 * intent the previous one started, checking the intent's target on the way. Taps move the clock
 * past the tap guard, and waits poll by idling the main looper until screen text or backend state
 * matches. Counts of favourites, points, vouchers and orders are read from deep copies of backend
 * state and compared before and after each action. Filter screens' results are handed back to
 * their lists by hand with receiveResult.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.login.PreferencesProvider;
import backend.BackendServer;
import backend.CatalogueArea;
import com.bribemex.ui.catalogue.CatalogueFilterActivity;
import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.catalogueDetails.LocationsActivity;
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.loginWall.LoginWallActivity;
import com.bribemex.ui.malls.MallDetailsActivity;
import com.bribemex.ui.malls.MallFilterActivity;
import com.bribemex.ui.malls.MallListActivity;
import com.bribemex.ui.malls.ParkingRatesActivity;
import com.bribemex.ui.blackList.BlackListActivity;
import com.bribemex.ui.myFavourites.FavouriteFilterActivity;
import com.bribemex.ui.myFavourites.MyFavouritesActivity;
import com.bribemex.ui.rewardRedeem.RewardRedeemActivity;
import com.bribemex.ui.rewardRedeem.RewardRedeemConfirmationActivity;
import com.bribemex.ui.vouchers.VouchersListActivity;
import com.bribemex.ui.purchase.CheckoutActivity;
import com.bribemex.ui.purchase.CheckoutConfirmationActivity;
import com.bribemex.ui.purchase.PaymentLandingActivity;
import com.bribemex.ui.purchase.PaymentQRActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.widget.TextView;
import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;
import com.bribemex.ui.splash.SplashActivity;
import com.feo.bribemex.prd.R;
import com.google.gson.JsonElement;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The catalogue, campaign detail, favourites, redeem, buy and pay, order and mall jobs on stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    /**
     * The server for the current test, replaced before every test. backendSeed reads its state
     * under its lock, and markPaid changes an order on it.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = StartDriver.freshBackend();
        // Clearing the static instance means a PreferencesProvider cached by an earlier test is
        // not carried into this one.
        PreferencesProvider.instance = null;
    }

    /** Starts the app, whose Splash stores the settings and mall list the screens read, then signs the member in. */
    private static void start(String member) throws Exception {
        // Splash must start some other activity within 20 seconds. The intent it returns is only
        // checked for non-null and is never opened.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(StartDriver.awaitNextActivity(splash, 20000));
        // A null member leaves the app as a guest, which the login-wall test relies on.
        if (member != null) {
            StartDriver.signIn(member);
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("nothing opened", intent);
        // Fails when the previous screen started a different activity than the test expected,
        // before anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, because backend calls run on real threads while the
        // looper runs on Robolectric's virtual clock.
        long end = System.currentTimeMillis() + 15000;
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round moves the main looper 100 ms of virtual time, which runs posted and
            // delayed tasks that have come due. The real sleep then gives background calls time to
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void awaitText(Activity activity, String text) throws InterruptedException {
        await(text + " on " + activity.getClass().getSimpleName(), () -> {
            // Measures the whole window as a 1080 px wide, at most 4000 px tall screen on every
            // poll, so views bound since the last poll get laid out before their texts are read.
            activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            activity.getWindow().getDecorView().layout(0, 0, 1080, 4000);
            return StartDriver.visibleTexts(activity).contains(text);
        });
    }

    /** Taps the view as a user would, past the screens' one-second double-tap guard. */
    private static void tap(View view) {
        // Moving the clock two seconds before every tap means two taps in a row are never taken as
        // a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // performClick returns false when the view has no click listener, so tapping a view that
        // ignores taps fails here.
        assertTrue("can't tap " + view, view.performClick());
        // Runs what the click posted, such as starting the next activity or changing the adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at the position of a list: the first view of it that takes taps. */
    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives only rows that have been laid out, which is why
        // the list is laid out first. The tap goes to the row view itself, or else to its first
        // descendant that has a listener.
        tap(clickable(laidOut(list).findViewHolderForAdapterPosition(position).itemView));
    }

    /** The list laid out on a phone-sized screen, so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // The height is EXACTLY 4000 px, so the list binds as many rows as fit in 4000 px, not
        // just the ones a wrap-content measure would give.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View clickable(View view) {
        // Rows often put their listener on an inner view, so the first view with a listener in the
        // tree is taken.
        return find(view, View::hasOnClickListeners);
    }

    /** The first view of the tree, in layout order, that the test wants. */
    private static View find(View view, java.util.function.Predicate<View> wanted) {
        // Depth-first and pre-order: a parent that matches wins over its children, and earlier
        // children are searched before later ones.
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        // Null when no view in the tree matches.
        return null;
    }

    private static RecyclerView catalogue(CatalogueListActivity list) {
        // Rows of the catalogue are tapped and counted on the RecyclerView inside rvCatalogueList.
        return list.binding.rvCatalogueList.getRecyclerView();
    }

    private static Intent seeAll(String slug, String title) {
        // Builds the intent a group's See all would send. An empty slug asks for all campaigns, as
        // in the paging test, and "rewards" asks for that group.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CatalogueListActivity.class);
        // The catalogue type is passed as a string, not a number.
        intent.putExtra("catalogueType", "0.0");
        intent.putExtra("campaignGroupSlug", slug);
        intent.putExtra("campaignGroupTitle", title);
        return intent;
    }

    /** Picks sort and types on the filter screen the list opened, applies, and hands the result back as the system would. */
    private static void filter(Activity from, Intent opened, int sortRow, int... typeRows) throws InterruptedException {
        Activity filter = open(CatalogueFilterActivity.class, opened);
        // A negative sortRow leaves the sort as it was, and an empty typeRows ticks no types. The
        // list test uses both cases to change one setting at a time.
        if (sortRow >= 0) {
            tapRow(filter.findViewById(R.id.rvCatalogueSort), sortRow);
        }
        for (int row : typeRows) {
            tapRow(filter.findViewById(R.id.rvCatalogueType), row);
        }
        assertEquals("Apply", ((TextView) filter.findViewById(R.id.btnApply)).getText().toString());
        tap(filter.findViewById(R.id.btnApply));
        // Apply must finish the filter screen. Otherwise there would be no result to hand back.
        assertTrue(filter.isFinishing());
        // Passes the filter's result code and data to the list's onActivityResult as if the system
        // returned them. The idle then lets the list reload.
        shadowOf(from).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int favouritesOf(String member) {
        int n = 0;
        // Counts entries in the backend's favourites array whose memberID matches, over a copy
        // that later calls cannot change.
        for (JsonElement f : backendSeed("favourites")) {
            n += f.getAsJsonObject().get("memberID").getAsString().equals(member) ? 1 : 0;
        }
        return n;
    }

    /** A copy of what the backend holds under the key now, taken while no call changes it. */
    private com.google.gson.JsonArray backendSeed(String key) {
        synchronized (backend) {
            // Gson's deepCopy means the returned array does not change when the backend later adds
            // or removes entries, so before-and-after counts stay valid.
            return backend.state(key).getAsJsonArray().deepCopy();
        }
    }

    @Test
    public void catalogueListsTheGroupThenSortsAndFiltersIt() throws Exception {
        start("BM0001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller is a bare Activity that only records the intent handleRedirection starts.
        com.bribemex.utils.UtilsKt.handleRedirection(caller, 3, 0, null, 0, "rewards", "Rewards");   // as Home's shortcut to a campaign group
        CatalogueListActivity list = open(CatalogueListActivity.class, shadowOf(caller).getNextStartedActivity());
        awaitText(list, "Free Coffee at Bean Bar");
        assertEquals("Newest first · No filters", list.binding.tvCatalogueFilter.getText().toString());
        List<String> texts = StartDriver.visibleTexts(list);
        // The rewards group holds three campaigns, and the dining voucher is outside it.
        assertTrue(texts.toString(), texts.contains("Movie Night for Two") && texts.contains("Spa Day Getaway"));
        assertFalse(texts.contains("$10 Dining Voucher"));
        assertEquals(3, catalogue(list).getAdapter().getItemCount());

        tap(list.binding.rlCatalogueFilter);
        // Sort row 2 is the one labelled "Highest price first", which puts Spa Day Getaway first
        // among the same three campaigns.
        filter(list, shadowOf(list).getNextStartedActivity(), 2);
        await("highest price first", () -> list.products.size() == 3 && list.products.get(0).getCampaign_title().equals("Spa Day Getaway"));
        assertTrue(list.binding.tvCatalogueFilter.getText().toString().startsWith("Highest price first"));

        tap(list.binding.rlCatalogueFilter);
        // Keeps the sort and ticks type row 2, which no campaign in the group matches, so the list
        // empties and shows its empty layout.
        filter(list, shadowOf(list).getNextStartedActivity(), -1, 2);
        await("the empty state", () -> list.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertTrue(list.products.isEmpty());

        // The two Clear links under their titles uncheck the picked type and mall.
        tap(list.binding.rlCatalogueFilter);
        Intent opened = shadowOf(list).getNextStartedActivity();
        Activity filter = open(CatalogueFilterActivity.class, opened);
        List<String> labels = new java.util.ArrayList<>();
        for (int label : new int[] {R.id.tvLabelMall, R.id.tvLabelMallClear, R.id.tvLabelSort, R.id.tvLabelType, R.id.tvLabelTypeClear}) {
            labels.add(((android.widget.TextView) filter.findViewById(label)).getText().toString());
        }
        assertEquals(List.of("Filter by mall", "Clear", "Sort", "Filter by type", "Clear"), labels);
        tapRow(filter.findViewById(R.id.rvCatalogueMall), 0);
        // The type ticked by the last filter is still ticked when the screen reopens. Together
        // with mall row 0, two boxes are ticked.
        assertEquals(2, checked(filter.findViewById(R.id.rvCatalogueType)) + checked(filter.findViewById(R.id.rvCatalogueMall)));
        tap(filter.findViewById(R.id.tvLabelTypeClear));
        tap(filter.findViewById(R.id.tvLabelMallClear));
        assertEquals(0, checked(filter.findViewById(R.id.rvCatalogueType)) + checked(filter.findViewById(R.id.rvCatalogueMall)));
        tap(filter.findViewById(R.id.btnApply));
        shadowOf(list).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // With type and mall cleared, all three campaigns come back, and the sort picked earlier
        // is still kept.
        await("the group again", () -> list.products.size() == 3);
        assertEquals("Highest price first · No filters", list.binding.tvCatalogueFilter.getText().toString());
    }

    /** The rows of a filter list whose check box the user sees ticked. */
    private static int checked(RecyclerView rows) {
        // Counts only rows laid out as child views, not every adapter item. The filter lists are
        // short enough that all rows fit in 4000 px.
        laidOut(rows);
        int n = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Both the type and the mall lists' rows carry their check box under the id chkMalls.
            n += ((android.widget.CheckBox) rows.getChildAt(i).findViewById(R.id.chkMalls)).isChecked() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void catalogueSearchesAndPagesAllCampaigns() throws Exception {
        start("BM0001");
        CatalogueListActivity list = Robolectric.buildActivity(CatalogueListActivity.class, seeAll("", "All")).setup().get();
        // The first load of all campaigns fills exactly one page of CatalogueArea.PAGE_SIZE items.
        await("the first page", () -> list.products.size() == CatalogueArea.PAGE_SIZE);
        // After that load, the page counter already names the page to ask for next.
        assertEquals(2, list.page);
        // Calls the list's load-more handler directly rather than scrolling to the end. The second
        // page brings the total to six.
        list.clickHandler.onMoreAsked(4, 2, 3);
        await("the second page", () -> list.products.size() == 6);

        // The same activity opened with screen "search" acts as the search screen, starting with
        // no results of its own.
        Intent search = new Intent(list, CatalogueListActivity.class).putExtra("screen", "search");
        CatalogueListActivity searching = Robolectric.buildActivity(CatalogueListActivity.class, search).setup().get();
        searching.binding.edtSearch.setText("voucher");
        // Typing alone triggers the search. No submit is tapped.
        await("two vouchers found", () -> searching.products.size() == 2);
        assertTrue(searching.products.get(0).getCampaign_title().endsWith("Voucher"));
    }

    @Test
    public void campaignDetailFavouritesAndOpensLocationsTermsAndShare() throws Exception {
        start("BM0001");
        CatalogueListActivity list = Robolectric.buildActivity(CatalogueListActivity.class, seeAll("rewards", "Rewards")).setup().get();
        awaitText(list, "Free Coffee at Bean Bar");
        tapRow(catalogue(list), 0);
        CatalogueDetailsActivity detail = open(CatalogueDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        awaitText(detail, "Bean Bar");
        assertEquals("Free Coffee at Bean Bar", detail.mBinding.tvCampaignTitle.getText().toString());
        // The save button turns on, and the voucher type code arrives, only after the CRM voucher
        // data has loaded. Tapping earlier would act on incomplete data.
        await("the CRM voucher data", () -> detail.mBinding.btnSave.isEnabled() && detail.getVotItem().getCode().equals("RW-COFFEE"));

        int before = favouritesOf("BM0001");
        // Keeps the heart's drawable state so that a change of icon can be seen without knowing
        // which drawables are used.
        Object heart = detail.mBinding.ivFavourite.getDrawable().getConstantState();
        tap(detail.mBinding.ivFavourite);
        await("favoured", () -> favouritesOf("BM0001") == before + 1);
        await("the heart shows it", () -> detail.mBinding.ivFavourite.getDrawable().getConstantState() != heart);
        // A second tap on the heart removes the favourite, taking the backend count back to where
        // it started.
        tap(detail.mBinding.ivFavourite);
        await("unfavoured", () -> favouritesOf("BM0001") == before);

        tap(detail.mBinding.llLocation);
        LocationsActivity locations = open(LocationsActivity.class, shadowOf(detail).getNextStartedActivity());
        List<String> malls = StartDriver.visibleTexts(locations);
        assertTrue(malls.toString(), malls.contains("Harbourfront Mall") && malls.contains("Orchard Square"));
        // Taps the first tappable view inside the locations list, which starts that mall's
        // details. Only the started intent is checked.
        tap(clickable(locations.findViewById(R.id.llList)));
        Intent mall = shadowOf(locations).getNextStartedActivity();
        assertEquals(MallDetailsActivity.class.getName(), mall.getComponent().getClassName());

        tap(detail.mBinding.llTNC);
        TermsAndConditionActivity terms = open(TermsAndConditionActivity.class, shadowOf(detail).getNextStartedActivity());
        assertNotNull(terms);

        tap(detail.mBinding.ivShare);
        // Sharing starts a chooser whose EXTRA_INTENT holds the real send intent with the text.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertNotNull(share);
        // String.valueOf turns missing text into "null", so the assertion fails with a readable
        // message.
        String sent = String.valueOf(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sent, sent.contains("Check out Free Coffee at Bean Bar") && sent.contains("http"));
    }

    @Test
    public void aGuestTappingTheHeartGetsTheLoginWall() throws Exception {
        start(null);
        // Opens the detail directly by table id and slug, as a link would, because a guest skips
        // sign-in.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CatalogueDetailsActivity.class)
                .putExtra("refTableID", 104).putExtra("refTableRecSlug", "movie-night-for-two");
        CatalogueDetailsActivity detail = Robolectric.buildActivity(CatalogueDetailsActivity.class, intent).setup().get();
        await("the campaign", () -> detail.mBinding.tvCampaignTitle.getText().toString().equals("Movie Night for Two"));
        int before = favouritesOf("BM0001");
        tap(detail.mBinding.ivFavourite);
        // The heart sends a guest to the login wall, and the backend's favourites stay as they
        // were.
        open(LoginWallActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals(before, favouritesOf("BM0001"));
    }

    @Test
    public void mallListSortsFiltersAndOpensDetailsRatesAndContact() throws Exception {
        start("BM0001");
        MallListActivity list = Robolectric.buildActivity(MallListActivity.class).setup().get();
        awaitText(list, "Harbourfront Mall");
        // Before any filter there are three malls, with Bayside Plaza first.
        assertEquals(3, list.malls.size());
        assertEquals("Bayside Plaza", list.malls.get(0).getMall_name());

        tap(list.findViewById(R.id.rlFilter));
        Intent opened = shadowOf(list).getNextStartedActivity();
        Activity filter = open(MallFilterActivity.class, opened);
        // Sort row 1 reverses the order, and parking type row 0 keeps only the malls that take SFE
        // Park. That leaves two, with Harbourfront Mall first.
        tapRow(filter.findViewById(R.id.rvMallSortList), 1);
        tapRow(filter.findViewById(R.id.rvParkingType), 0);
        tap(filter.findViewById(R.id.btnApply));
        shadowOf(list).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        await("Z to A, SFEPark malls only", () -> list.malls.size() == 2 && list.malls.get(0).getMall_name().equals("Harbourfront Mall"));

        tapRow(list.findViewById(R.id.rvMallsList), 0);
        MallDetailsActivity details = open(MallDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        awaitText(details, "1 Harbourfront Walk, Singapore 098585");
        List<String> shown = StartDriver.visibleTexts(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("Accepts SFE Park", "Parking lots within mall", "+65 6100 0001", "Parking rates and others",
                "Visit mall website", "Visit store directory", "Contact us")));
        // The description is loaded into a WebView, so it is checked through the shadow's last
        // loaded HTML rather than the screen texts.
        assertTrue(shadowOf((android.webkit.WebView) details.findViewById(R.id.wvDescription)).getLastLoadDataWithBaseURL().data.contains("<body><p>By the sea, with 200 shops.</p>"));
        tap(details.findViewById(R.id.rlParkingRates));
        Intent rates = shadowOf(details).getNextStartedActivity();
        // The rates screen gets its text through the intent extra, not by asking the backend.
        assertTrue(rates.getStringExtra("parkingRatesDes").contains("Weekdays $1.20 per hour"));
        assertNotNull(open(ParkingRatesActivity.class, rates));
        tap(details.findViewById(R.id.rlContactUs));
        Intent contact = shadowOf(details).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        // Contact us carries the mall's name to the contact screen.
        assertEquals("Harbourfront Mall", contact.getStringExtra("mallName"));

        // A mall without parking, SFE Park, phone or website shows none of them.
        MallDetailsActivity orchard = open(MallDetailsActivity.class, new Intent(list, MallDetailsActivity.class).putExtra("slug", "orchard-square"));
        awaitText(orchard, "290 Orchard Road, Singapore 238859");
        List<String> none = StartDriver.visibleTexts(orchard);
        assertTrue(none.toString(), none.containsAll(List.of("Parking rates and others", "Visit store directory", "Contact us")));
        assertFalse(none.toString(), none.contains("Accepts SFE Park") || none.contains("Parking lots within mall") || none.contains("Visit mall website"));
    }

    /** Signs in as start does, with the membership status the home card stores (as GetCard answers it). */
    private static void startMember(String member, String status) throws Exception {
        // Splash and sign-in come first, and then the member is signed in again together with the
        // status.
        start(member);
        member(member, status);
    }

    private static void member(String member, String status) throws Exception {
        // Sign-in runs before the status is written, and the status is written to the store the
        // screens read.
        StartDriver.signIn(member);
        app.login.SecureSharedPreferences prefs = new PreferencesProvider(org.robolectric.RuntimeEnvironment.getApplication()).prefs;
        app.login.SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        // Stored encrypted under the same key the home card fills. The redeem screens read it to
        // decide between redeeming and the block screen.
        editor.putEncryptedString("membershipStatusCode", status);
        // commit writes before the next screen reads the preference.
        editor.commit();
    }

    private static CatalogueDetailsActivity detail(int id, String slug) throws InterruptedException {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CatalogueDetailsActivity.class)
                .putExtra("refTableID", id).putExtra("refTableRecSlug", slug);
        CatalogueDetailsActivity detail = Robolectric.buildActivity(CatalogueDetailsActivity.class, intent).setup().get();
        // The action is ready only when the save button is enabled and the voucher code is
        // non-empty. Tapping it earlier would have nothing to act on.
        await("the campaign's action", () -> detail.mBinding.btnSave.isEnabled() && detail.getVotItem().getCode().length() > 0);
        return detail;
    }

    private static Dialog awaitDialog(String text) throws InterruptedException {
        // A call's loading dialog may open over the one awaited, so every dialog still showing counts.
        Dialog[] found = new Dialog[1];
        // Takes the last match among showing dialogs that contain a Button, which is the most
        // recently shown. An empty text matches any such dialog.
        await("a dialog saying " + text, () -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && button(d.getWindow().getDecorView()) != null && dialogTexts(d).toString().contains(text)).reduce((a, b) -> b).orElse(null)) != null);
        // The array lets the lambda hand back the dialog it found.
        return found[0];
    }

    private static View button(View view) {
        // The first Button in the tree. awaitDialog requires one, and tests tap it to close the
        // dialog.
        return find(view, v -> v instanceof android.widget.Button);
    }

    private static List<String> dialogTexts(Dialog dialog) {
        List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons are TextViews too, so their labels are collected. Hidden views are collected as
        // well.
        if (view instanceof android.widget.TextView) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private int pointsOf(String member) {
        for (JsonElement m : backendSeed("members")) {
            if (m.getAsJsonObject().get("memberID").getAsString().equals(member)) {
                // Reads totalPointsBalance from the member's card in a copy of the backend's
                // members array.
                return m.getAsJsonObject().getAsJsonObject("card").get("totalPointsBalance").getAsInt();
            }
        }
        // A member not in the backend fails the test instead of reading as zero points.
        throw new AssertionError(member);
    }

    private int vouchersOf(String member, String code) {
        int n = 0;
        for (JsonElement r : backendSeed("rewards")) {
            // Counts rewards held by the member whose voucher type code matches. This is how a
            // redeem or purchase is seen to add vouchers.
            n += r.getAsJsonObject().get("memberID").getAsString().equals(member) && r.getAsJsonObject().get("voucherTypeCode").getAsString().equals(code) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void redeemWithPointsTakesThePointsAndOpensTheVoucherWallet() throws Exception {
        startMember("BM0001", "ACTIVE");
        int points = pointsOf("BM0001");
        int vouchers = vouchersOf("BM0001", "RW-COFFEE");
        CatalogueDetailsActivity detail = detail(101, "free-coffee-at-bean-bar");
        tap(detail.mBinding.btnSave);
        Intent next = StartDriver.awaitNextActivity(detail, 5000);
        RewardRedeemActivity redeem = open(RewardRedeemActivity.class, next);
        // The redeem screen is told the price in points, 200 for the coffee.
        assertEquals(200, next.getIntExtra("price", 0));
        assertEquals("Next", ((TextView) redeem.findViewById(R.id.btnNext)).getText().toString());
        tap(redeem.findViewById(R.id.btnNext));
        RewardRedeemConfirmationActivity confirm = open(RewardRedeemConfirmationActivity.class, shadowOf(redeem).getNextStartedActivity());
        assertEquals("Confirm", confirm.binding.btnAction.getText().toString());
        tap(confirm.binding.btnAction);
        // Confirming takes exactly the 200 points, and the backend shows the new balance before
        // the dialog is checked.
        await("the points taken", () -> pointsOf("BM0001") == points - 200);
        // Any dialog with a button will do here. The voucher count is checked once it shows.
        Dialog done = awaitDialog("");
        assertEquals(vouchers + 1, vouchersOf("BM0001", "RW-COFFEE"));
        // Closing the success dialog moves on to the voucher wallet.
        tap(button(done.getWindow().getDecorView()));
        open(VouchersListActivity.class, StartDriver.awaitNextActivity(confirm, 5000));
    }

    @Test
    public void redeemRefusesTooFewPointsAndAMemberWhoIsNotActive() throws Exception {
        startMember("BM0001", "ACTIVE");
        int points = pointsOf("BM0001");
        CatalogueDetailsActivity spa = detail(106, "spa-day-getaway");
        tap(spa.mBinding.btnSave);
        RewardRedeemActivity redeem = open(RewardRedeemActivity.class, StartDriver.awaitNextActivity(spa, 5000));
        tap(redeem.findViewById(R.id.btnNext));
        RewardRedeemConfirmationActivity confirm = open(RewardRedeemConfirmationActivity.class, shadowOf(redeem).getNextStartedActivity());
        tap(confirm.binding.btnAction);
        // The spa costs 3000 points, more than the member holds. The backend's refusal comes back
        // word for word in the dialog, with the balance read before.
        awaitDialog("Insufficient points: you need 3000 points but have " + points + ".");
        assertEquals(points, pointsOf("BM0001"));
        // A refused redeem changes neither points nor vouchers.
        assertEquals(0, vouchersOf("BM0001", "RW-SPA"));

        // Switches to another member whose stored status is SUSPENDED.
        member("BM0003", "SUSPENDED");
        CatalogueDetailsActivity coffee = detail(101, "free-coffee-at-bean-bar");
        tap(coffee.mBinding.btnSave);
        // For such a member, the save button opens the block screen instead of the redeem flow.
        open(BlackListActivity.class, StartDriver.awaitNextActivity(coffee, 5000));
    }

    @Test
    public void favouritesListFilterAndUnfavouringRemovesTheItem() throws Exception {
        start("BM0001");
        MyFavouritesActivity favourites = Robolectric.buildActivity(MyFavouritesActivity.class).setup().get();
        // The member starts with two favourites, the dining voucher first.
        await("the member's favourites", () -> favourites.favouriteItems.size() == 2);
        assertEquals("$10 Dining Voucher", favourites.favouriteItems.get(0).getCampaign_title());

        assertEquals("Recently added · No filters", favourites.binding.titleText.getText().toString());
        View row = favourites.findViewById(R.id.rlFavourites);
        assertTrue(row.isShown());
        tap(row);
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        Activity filter = open(FavouriteFilterActivity.class, opened);
        // Type row 1 keeps rewards only, leaving Movie Night for Two, and the title line ends with
        // the picked type.
        tapRow(filter.findViewById(R.id.rvCatalogueType), 1);
        tap(filter.findViewById(R.id.btnApply));
        shadowOf(favourites).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        await("rewards only", () -> favourites.favouriteItems.size() == 1);
        assertTrue(favourites.binding.titleText.getText().toString().endsWith(" · Rewards"));
        assertEquals("Movie Night for Two", favourites.favouriteItems.get(0).getCampaign_title());

        // binding.recyclerView is unwrapped to its inner RecyclerView when it is a
        // SuperRecyclerView.
        tapRow(favourites.binding.recyclerView instanceof com.malinskiy.superrecyclerview.SuperRecyclerView
                ? ((com.malinskiy.superrecyclerview.SuperRecyclerView) favourites.binding.recyclerView).getRecyclerView() : null, 0);
        Intent toDetail = shadowOf(favourites).getNextStartedActivity();
        CatalogueDetailsActivity detail = Robolectric.buildActivity(CatalogueDetailsActivity.class, toDetail).setup().get();
        await("the campaign", () -> detail.mBinding.tvCampaignTitle.getText().toString().equals("Movie Night for Two"));
        Object heart = detail.mBinding.ivFavourite.getDrawable().getConstantState();
        tap(detail.mBinding.ivFavourite);
        // Removing the last shown favourite leaves the member with one in the backend.
        await("unfavoured", () -> favouritesOf("BM0001") == 1);
        await("the heart shows it", () -> detail.mBinding.ivFavourite.getDrawable().getConstantState() != heart);
        tap(detail.mBinding.ivHome);
        // Home finishes the detail with a result, and handing that result to the list makes it
        // reload without the removed item.
        shadowOf(favourites).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await("the list without it", () -> favourites.favouriteItems.isEmpty());
    }

    /** Buys two $10 dining vouchers: the PayNow QR screen of the unpaid order that voucher-order created. */
    private PaymentQRActivity buyTwoDiningVouchers() throws Exception {
        startMember("BM0001", "ACTIVE");
        // The $10 dining voucher is bought, not redeemed, so the save button leads to checkout.
        CatalogueDetailsActivity detail = detail(102, "dining-voucher-10");
        tap(detail.mBinding.btnSave);
        CheckoutActivity checkout = open(CheckoutActivity.class, StartDriver.awaitNextActivity(detail, 5000));
        assertEquals("PayNow", ((TextView) checkout.findViewById(R.id.tvPaymentMethod)).getText().toString());
        tap(checkout.findViewById(R.id.llPlus));
        // One tap on plus makes the quantity two. At a unit price of S$ 8.00 the total is 16.0.
        assertEquals(16.0, checkout.totalPrice, 0.001);
        assertEquals("Next", ((TextView) checkout.findViewById(R.id.btnNext)).getText().toString());
        tap(checkout.findViewById(R.id.btnNext));
        CheckoutConfirmationActivity confirm = open(CheckoutConfirmationActivity.class, StartDriver.awaitNextActivity(checkout, 5000));
        assertEquals("Confirm", ((TextView) confirm.findViewById(R.id.btnNext)).getText().toString());
        // The count before confirming is also the index where the new order lands.
        int orders = backendSeed("orders").size();
        tap(confirm.findViewById(R.id.btnNext));
        await("the order", () -> backendSeed("orders").size() == orders + 1);
        // Closing the order dialog moves on to the QR screen.
        tap(button(awaitDialog("").getWindow().getDecorView()));
        PaymentQRActivity qr = open(PaymentQRActivity.class, StartDriver.awaitNextActivity(confirm, 5000));
        awaitText(qr, "S$ 16.00");
        // The appended order holds status 1, the unpaid state before any payment.
        assertEquals(1, backendSeed("orders").get(orders).getAsJsonObject().get("order_status").getAsInt());
        return qr;
    }

    @Test
    public void buyingAVoucherCreatesAnUnpaidOrderThatAPushShowsPaid() throws Exception {
        PaymentQRActivity qr = buyTwoDiningVouchers();
        int vouchers = vouchersOf("BM0001", "EV-DINE10");

        // Marks the order paid on the backend the way a payment would, without going through the
        // app.
        CatalogueArea.markPaid(backend, qr.orderId);
        // Sends the local broadcast a push raises, with fromPush set, so the QR screen checks the
        // order again.
        LocalBroadcastManager.getInstance(qr).sendBroadcast(new Intent("custom-event-name").putExtra("fromPush", true));
        awaitDialog("Thank you, your payment was received.");
        // Two vouchers arrive, one for each of the two bought.
        assertEquals(vouchers + 2, vouchersOf("BM0001", "EV-DINE10"));
    }

    @Test
    public void theOrderDetailShowsThePendingOrderItsWayBackToTheQrAndThenThePaidOrder() throws Exception {
        PaymentQRActivity qr = buyTwoDiningVouchers();
        // Tvswipe leads from the QR screen to the order's detail.
        tap(qr.binding.Tvswipe);
        PaymentLandingActivity order = open(PaymentLandingActivity.class, StartDriver.awaitNextActivity(qr, 5000));
        awaitText(order, "Pending payment");
        List<String> texts = StartDriver.visibleTexts(order);
        assertTrue(texts.toString(), texts.contains("S$ 16.00") && texts.contains("Having trouble making the payment? Contact us for help.") && texts.contains("Confirm payment"));
        // One text view holds the whole item block, with each field on its own line.
        assertTrue(texts.toString(), texts.contains("Name: $10 Dining Voucher\nCode: EV-DINE10\nQuantity: x2\nUnit price: S$ 8.00"));

        // Confirm payment on a pending order leads back to the QR screen for the same order,
        // marked as coming from the order detail.
        tap(order.mBinding.btnSave);
        Intent toQr = StartDriver.awaitNextActivity(order, 5000);
        assertEquals(PaymentQRActivity.class.getName(), toQr.getComponent().getClassName());
        assertEquals(qr.orderId, toQr.getStringExtra("orderId"));
        assertEquals("paymentLanding", toQr.getStringExtra("isFrom"));

        CatalogueArea.markPaid(backend, qr.orderId);
        LocalBroadcastManager.getInstance(order).sendBroadcast(new Intent("custom-event-name").putExtra("fromPush", true));
        // After the paid push, the order detail shows Completed and hides its button row, so
        // Confirm payment is no longer shown.
        awaitText(order, "Completed");
        assertEquals(View.GONE, order.mBinding.llBtn.getVisibility());
        assertFalse(StartDriver.visibleTexts(order).contains("Confirm payment"));
    }
}
