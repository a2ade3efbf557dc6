/*
 * Drives the app's activities tab end to end under Robolectric, against a backend that StartDriver
 * rebuilds before each test. Each test signs a member in and builds Splash, then Home, then the
 * tab. Every screen the app launches is caught as an intent, built by hand with
 * Robolectric.buildActivity, and its result is handed back to the caller with receiveResult. The
 * helpers share the home and fragment fields and record the last opened detail intent. Waits poll
 * the main looper through await, and server-side effects are checked by reading
 * StartDriver.backend().state.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.login.PreferencesProvider;
import com.bribemex.ui.activities.ActivitiesFilterActivity;
import com.bribemex.ui.activities.ActivitiesFragment;
import com.bribemex.ui.activitiesDetails.CarparkTransactionDetailActivity;
import com.bribemex.ui.activitiesDetails.PointsTransactionDetailActivity;
import com.bribemex.ui.activitiesDetails.ReceiptImageActivity;
import com.bribemex.ui.activitiesDetails.ReceiptTransactionDetailActivity;
import com.bribemex.ui.giftVouchers.GiftVoucherDetailsActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.uploadReciept.ImageCropActivity;
import com.bribemex.ui.uploadReciept.ImageViewActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptActivity;
import com.feo.bribemex.prd.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import databinding.FragmentActivitiesBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The activities tab: the history of each kind, its details, receipt detail and gift cancel. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesJobsTest {
    /**
     * The Home screen under test. home() sets it, and the upload test replaces it with a Home
     * built from the success intent; filter and gift results are delivered to it.
     */
    private HomeMainActivity home;
    /**
     * Read from the static ActivitiesFragment.Companion.getInstance() after the tab is shown;
     * binding() and awaitRows read through it, so it must be set before either runs.
     */
    private ActivitiesFragment fragment;

    @Before
    public void startBackend() throws Exception {
        // Each test starts from the backend's seeded data, so state changed by one test (a
        // cancelled gift, a removed submission) does not reach the next.
        StartDriver.freshBackend();
        // Clears the static preferences instance so a test does not start with the one an earlier
        // test left behind.
        PreferencesProvider.instance = null;
    }

    @Test
    public void theTabListsEveryKindAndTheFilterReloadsIt() throws Exception {
        List<String> all = openActivities("BM0001");
        // ALL: the last 30 days of points, used vouchers, gifts, parking, receipts and payments
        assertTrue(all.toString(), all.contains("Kopi Corner") && all.contains("Rewards catalogue"));
        assertTrue(all.toString(), all.contains("Harbourfront Mall") && all.contains("Bayside Plaza"));
        assertTrue(all.toString(), all.contains("S$ 60.50") && all.stream().anyMatch(t -> t.contains("Beth Lim")));
        // The refreshed list must equal the first one exactly, so a reload that appended rows
        // instead of replacing them would fail here with duplicates.
        assertEquals("a pull to refresh lists each row once", all, refresh());

        List<String> receipts = choose("Receipts");
        assertTrue(receipts.toString(), receipts.contains("S$ 60.50") && receipts.contains("S$ 35.00"));
        assertEquals(receipts, refresh());
        // The Receipts filter must replace the mixed history, not add to it: voucher rows from ALL
        // must be gone.
        assertFalse(receipts.contains("Kopi Corner"));
        List<String> payments = choose("Payments");
        assertTrue(payments.toString(), payments.contains("Pending payment") && payments.contains("S$ 9.00 \u00b7 Pending"));
    }

    @Test
    public void theDateWindowAndModesNarrowTheHistory() throws Exception {
        List<String> all = openActivities("BM0001");
        // The same row shows up under the SFE$ filter below, so its absence here is due to the
        // shorter ALL window and not to missing data.
        assertFalse("points older than 30 days stay out of ALL", all.contains("-50 SFE"));
        List<String> points = choose("SFE$");
        // the 90-day window of points: 120 earned, 500 used, 50 expired; not 120 days ago, not mode 14
        assertTrue(points.toString(), points.contains("+120 SFE") && points.contains("-500 SFE") && points.contains("-50 SFE"));
        assertFalse(points.toString(), points.contains("+80 SFE") || points.contains("Style Avenue"));
        List<String> used = choose("Used vouchers");
        // Only the used voucher remains; the catalogue row that ALL listed belongs to another
        // kind.
        assertTrue(used.toString(), used.contains("Kopi Corner") && !used.contains("Rewards catalogue"));
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyState() throws Exception {
        // BM0002 is seeded without history, so choose returns an empty list as soon as the empty
        // state is visible.
        openActivities("BM0002");
        assertTrue(choose("Receipts").isEmpty());
        assertEquals(View.VISIBLE, binding().llNoData.getVisibility());
    }

    @Test
    public void pointsAndParkingRowsOpenTheirDetails() throws Exception {
        openActivities("BM0001");
        choose("SFE$");
        // open asserts that tapping the row launched this exact screen class before building it.
        Activity points = open(PointsTransactionDetailActivity.class, "+120 SFE");
        List<String> texts = StartDriver.visibleTexts(points);
        assertTrue(texts.toString(), texts.contains("Kopi Corner") && texts.contains("S$ 60.50") && texts.contains("120 SFE"));

        choose("SFE Park$");
        Activity parking = open(CarparkTransactionDetailActivity.class, "Bayside Plaza");
        texts = StartDriver.visibleTexts(parking);
        // Only the start of the amount is matched, so whatever the screen appends after -3.00 does
        // not matter.
        assertTrue(texts.toString(), texts.contains("Bayside Plaza") && texts.contains("1234567890") && texts.stream().anyMatch(t -> t.startsWith("-3.00")));
        // each caption stands above its value: the date, the kind, the mall
        assertEquals(com.bribemex.utils.UtilsKt.formatDate(LocalDate.now().minusDays(12) + "T20:10:00"), texts.get(texts.indexOf("Transacted") + 1));
        assertEquals("Used parking credit", texts.get(texts.indexOf("Type") + 1));
        assertEquals("Bayside Plaza", texts.get(texts.indexOf("Location") + 1));
    }

    @Test
    public void aReceiptShowsItsItemsWithOutletNamesAndImage() throws Exception {
        openActivities("BM0001");
        choose("Receipts");
        ReceiptTransactionDetailActivity detail = (ReceiptTransactionDetailActivity) open(ReceiptTransactionDetailActivity.class, "S$ 35.00");
        // Waits for a non-empty location name, not just for one receipt, because the outlet names
        // checked next are only present once that field is filled.
        await(() -> detail.getReceipts().size() == 1 && !detail.getReceipts().get(0).getLocation_name().isEmpty());
        List<String> texts = rowTexts(detail.mBinding.recyclerView);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Style Avenue, Bayside Plaza")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("The receipt can't be read")));
        assertTrue(showImage(detail).endsWith("/cms/images/receipt.png"));

        // A receipt the backend no longer holds: its refusal is told, not left to the loading state.
        StartDriver.backend().state("receiptSubmissions").getAsJsonArray().remove(0);
        open(ReceiptTransactionDetailActivity.class, "S$ 60.50");
        // The refusal must end as a toast with the app's generic error string; if the screen
        // stayed in its loading state, this await would time out.
        await(() -> detail.getString(R.string.something_went_wrong).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancellingASentGiftReturnsItsVouchers() throws Exception {
        openActivities("BM0001");
        choose("Sent & received vouchers");
        // open also stores this intent in lastGiftIntent, which is used later as the request when
        // the result is delivered to Home.
        GiftVoucherDetailsActivity detail = (GiftVoucherDetailsActivity) open(GiftVoucherDetailsActivity.class, "Pending Acceptance");
        assertTrue(StartDriver.visibleTexts(detail).contains("Happy birthday, Beth!"));
        detail.findViewById(R.id.btnCancel).performClick();
        // The confirmation dialog may appear after a delay; button returns null until the dialog
        // holds a visible Button.
        await(() -> ShadowDialog.getLatestDialog() != null && button(ShadowDialog.getLatestDialog()) != null);
        // Taps the first visible button found depth-first in the dialog, the one that confirms the
        // cancel.
        button(ShadowDialog.getLatestDialog()).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());

        // The backend marks the gift found by its redemption PIN with a cancelledOn value, and the
        // vouchers go back to the sender.
        assertFalse(gift("700001").get("cancelledOn").getAsString().isEmpty());
        assertTrue("the voucher is back in Alex's wallet", rewardOf("BM0001", "V-3001"));
        // Delivers the detail screen's OK result to Home with the original detail intent as the
        // request; the tab's rows are then reloaded and read.
        shadowOf(home).receiveResult(lastGiftIntent, Activity.RESULT_OK, null);
        List<String> gifts = awaitRows();
        assertTrue(gifts.toString(), gifts.contains("Cancelled") && !gifts.contains("Pending Acceptance"));
    }

    @Test
    public void aGiftTheRecipientRedeemedIsNotCancelled() throws Exception {
        openActivities("BM0001");
        choose("Sent & received vouchers");
        Activity accepted = open(GiftVoucherDetailsActivity.class, "Accepted");
        assertFalse("an accepted gift offers no Cancel", accepted.findViewById(R.id.btnCancel).isShown());
        GiftVoucherDetailsActivity detail = (GiftVoucherDetailsActivity) open(GiftVoucherDetailsActivity.class, "Pending Acceptance");
        assertTrue(detail.findViewById(R.id.btnCancel).isShown());
        // Beth redeems it meanwhile
        HttpRequest redeem = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + StartDriver.backend().port()
                        + "/crm/api/services/app/Evoucher/RedeemGiftedEvoucher"))
                .header("headerToken", StartDriver.backend().issueToken("BM0002")).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"redemptionPin\": \"700001\"}")).build();
        assertEquals(200, HttpClient.newHttpClient().send(redeem, HttpResponse.BodyHandlers.ofString()).statusCode());

        detail.findViewById(R.id.btnCancel).performClick();
        // A refused cancel leaves no dialog or finish to wait for, so the looper is just run for
        // about a second (50 passes of 20 ms) before the state is checked.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The cancel changed nothing on the backend: the gift has no cancelledOn, and the voucher
        // stays with the recipient.
        assertFalse(gift("700001").has("cancelledOn"));
        assertFalse(rewardOf("BM0001", "V-3001"));
        assertTrue(rewardOf("BM0002", "V-3001"));
        assertFalse("no result, the screen stays", detail.isFinishing());
    }

    @Test
    public void aPhotographedReceiptIsUploadedSubmittedAndListedPending() throws Exception {
        // Only Home is needed here; the scan tab opens a bottom sheet rather than the activities
        // list.
        home("BM0001");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.tabScan).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the scan sheet", sheet != null && sheet.isShowing());
        sheet.findViewById(R.id.llScan).performClick();
        Intent next = StartDriver.awaitNextActivity(home, 5000);
        UploadRecieptActivity upload = Robolectric.buildActivity(UploadRecieptActivity.class, next).setup().get();
        await(() -> StartDriver.visibleTexts(upload).contains("Earn points with your receipt"));

        // The camera: a stand-in that answers image capture by writing the photo to the app's file.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(upload.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(upload.getPackageManager()).addIntentFilterForActivity(camera, capture);
        shadowOf(upload.getApplication()).grantPermissions("android.permission.CAMERA");
        // Creates the FileProvider with the authority the app asks for, so the app can build a
        // content URI for the photo file it hands to the camera.
        ProviderInfo files = new ProviderInfo();   // the manifest's FileProvider, which Robolectric leaves to the test
        files.authority = "com.feo.bribemex.prd.provider";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        upload.mBinding.positiveButton.performClick();
        Intent shot = StartDriver.awaitNextActivity(upload, 5000);
        assertEquals("android.media.action.IMAGE_CAPTURE", shot.getAction());
        // Writes a real 600×800 PNG to the path the app chose before reporting RESULT_OK, because
        // the app goes on to read that file.
        try (FileOutputStream out = new FileOutputStream(Uri.parse(upload.filePath).getPath())) {
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(shot, Activity.RESULT_OK, null);

        Intent crop = StartDriver.awaitNextActivity(upload, 5000);
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        cropper.findViewById(R.id.btnDone).performClick();
        await(cropper::isFinishing);
        // Passes the cropper's own result code and data back to the upload screen, exactly as the
        // platform would.
        shadowOf(upload).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Intent view = StartDriver.awaitNextActivity(upload, 5000);
        assertEquals(ImageViewActivity.class.getName(), view.getComponent().getClassName());
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, view).setup().get();
        // The amount's limits hold from the first character: a leading point reads "0.", eight digits are refused.
        viewer.binding.inputAmount.getEditText().setText(".");
        assertEquals("0.", viewer.binding.inputAmount.getEditText().getText().toString());
        // Empties the field first, so the eight-digit entry is judged on its own and not appended
        // to the earlier "0.".
        viewer.binding.inputAmount.getEditText().setText("");
        viewer.binding.inputAmount.getEditText().setText("12345678");
        assertEquals("", viewer.binding.inputAmount.getEditText().getText().toString());
        viewer.binding.inputAmount.getEditText().setText("42.80");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        viewer.findViewById(R.id.btnNext).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && button(ShadowDialog.getLatestDialog()) != null);

        // Keeps the last element of the array, the newest submission; if the array were empty,
        // submitted would stay null and the next line would throw.
        JsonObject submitted = null;
        for (JsonElement e : StartDriver.backend().state("receiptSubmissions").getAsJsonArray()) {
            submitted = e.getAsJsonObject();
        }
        assertEquals("BM0001", submitted.get("memberID").getAsString());
        // "42.80" typed into the field must arrive as the number 42.8, compared within 0.001.
        assertEquals(42.8, submitted.get("declaredAmount").getAsDouble(), 0.001);
        assertEquals("mobile-android", submitted.get("src").getAsString());
        // The single receipt carries one image URL, the photo uploaded above.
        assertEquals(1, submitted.getAsJsonArray("receipts").get(0).getAsJsonObject().getAsJsonArray("imageUrls").size());

        // The success message's close opens a new Home on the activities tab, which lists the receipt untapped.
        StartDriver.awaitPopup(30000).findViewById(R.id.btnDismiss).performClick();
        Intent back = StartDriver.awaitNextActivity(viewer, 10000);
        // Keeps the old fragment because getInstance is static: without this, the wait below could
        // be satisfied by the previous Home's fragment.
        ActivitiesFragment old = ActivitiesFragment.Companion.getInstance();
        home = Robolectric.buildActivity(HomeMainActivity.class, back).setup().get();
        await(() -> (fragment = ActivitiesFragment.Companion.getInstance()) != old && fragment.adapter != null);
        List<String> all = awaitRows();
        assertTrue(all.toString(), all.contains("S$ 42.80"));
        ReceiptTransactionDetailActivity detail = (ReceiptTransactionDetailActivity) open(ReceiptTransactionDetailActivity.class, "S$ 42.80");
        await(() -> detail.getReceipts().size() == 1);
        // The newly uploaded image is served from the backend's file path, not from the seeded CMS
        // image path checked in the earlier receipt test.
        assertTrue(showImage(detail).contains("/crm/File/"));
    }

    // ---- driving the tab ----

    private Intent lastGiftIntent;

    /** Signs in, lets Splash store the settings, opens Home and taps the activities tab; the rows it lists. */
    private List<String> openActivities(String member) throws Exception {
        home(member);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.tabActivities).performClick();
        // Read after the tap, since the fragment instance only reflects this Home once the tab has
        // been shown.
        fragment = ActivitiesFragment.Companion.getInstance();
        assertNotNull(fragment);
        return awaitRows();
    }

    /** Signs in, lets Splash store the settings and opens Home as Splash routes to it. */
    private void home(String member) throws Exception {
        StartDriver.signIn(member);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to 20 s for Splash to store the settings and launch its next screen; Home is
        // built from that intent, so it gets whatever extras Splash set.
        Intent next = StartDriver.awaitNextActivity(splash, 20000);
        home = Robolectric.buildActivity(HomeMainActivity.class, next).setup().get();
    }

    /** Opens the filter screen, picks the filter of that name and applies it; the rows the tab then lists. */
    private List<String> choose(String filterName) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        binding().llFilter.performClick();
        Intent intent = StartDriver.awaitNextActivity(home, 5000);
        ActivitiesFilterActivity filter = Robolectric.buildActivity(ActivitiesFilterActivity.class, intent).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // List.contains on a row's texts matches whole strings, so "SFE$" does not pick the "SFE
        // Park$" row; every row that matches is clicked, with no break.
        for (View row : rows(filter.binding.recyclerView)) {
            if (texts(row).contains(filterName)) {
                row.findViewById(R.id.llMain).performClick();
            }
        }
        // Back is what finishes the filter screen with its result; delivering that result to Home
        // with the launching intent as the request makes the tab reload.
        filter.binding.backButton.performClick();
        shadowOf(home).receiveResult(intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        return awaitRows();
    }

    /** Taps the row showing text and builds the detail screen it opens. */
    private Activity open(Class<? extends Activity> screen, String text) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Clicks only the first row that shows exactly this text; if no row matches, no screen
        // opens and the assertNotNull below fails.
        for (View row : rows(binding().rvActivities.getRecyclerView())) {
            if (texts(row).contains(text)) {
                row.findViewById(R.id.llMain).performClick();
                break;
            }
        }
        Intent intent = StartDriver.awaitNextActivity(home, 5000);
        assertNotNull("no screen opened for " + text, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Records every detail intent opened, but only the gift test reads it back, as the request
        // for its result.
        lastGiftIntent = intent;
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return activity;
    }

    /** Pulls the list down to refresh it; the rows it then lists. */
    private List<String> refresh() throws Exception {
        // Sets the refresh layout's refreshing state directly, then reads the rows the same way as
        // after any other load.
        binding().srlWallet.setRefreshing(true);
        return awaitRows();
    }

    /** Taps the receipt's first image row and builds the image screen it opens; waits until it shows the image. Its URL. */
    private static String showImage(ReceiptTransactionDetailActivity detail) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Clicks the first row of the receipt's list, the one the image URL is read from.
        rows(detail.mBinding.recyclerView).get(0).performClick();
        Intent image = StartDriver.awaitNextActivity(detail, 5000);
        assertEquals(ReceiptImageActivity.class.getName(), image.getComponent().getClassName());
        ImageView shown = Robolectric.buildActivity(ReceiptImageActivity.class, image).setup().get().findViewById(R.id.ivFullImage);
        // Waits until the image view has a drawable, so the URL is returned only after the screen
        // has loaded it.
        await(() -> shown.getDrawable() != null);
        return image.getStringExtra("image_url");
    }

    /**
     * Fails with a NullPointerException if fragment is not yet set; openActivities and the upload
     * test set it first.
     */
    private FragmentActivitiesBinding binding() {
        return fragment.getBinding();
    }

    /** Waits until the tab shows its rows or its empty state; the texts of the rows. */
    private List<String> awaitRows() throws Exception {
        // The load is done once sflWallet is no longer visible and either the empty state shows or
        // an adapter has been set.
        await(() -> binding().sflWallet.getVisibility() != View.VISIBLE
                && (binding().llNoData.getVisibility() == View.VISIBLE || fragment.adapter != null));
        for (int i = 0; i < 10; i++) {   // a chained load may still be answering
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The empty state takes precedence: when it is visible, no rows are read even if an
        // adapter exists.
        return binding().llNoData.getVisibility() == View.VISIBLE ? new ArrayList<>()
                : rowTexts(binding().rvActivities.getRecyclerView());
    }

    /**
     * Checks the condition before each idle, so a condition that already holds returns at once;
     * otherwise it idles the main looper every 20 ms and fails with "timed out" after 15 s.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The list's rows, laid out on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        // A RecyclerView only creates children for rows that fit, so it is laid out 1080×20000 to
        // include the whole seeded history; rows beyond that height would not be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Joins each row's texts in row order, so one row can add several strings.
     */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        rows(list).forEach(row -> texts.addAll(texts(row)));
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with all its children, so hidden labels
        // never count as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty text views are left out; buttons and edit fields are TextViews, so their text is
        // included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Depth-first search of the dialog's decor view; returns null when no visible Button exists
     * yet, which is what the await loops poll for.
     */
    private static View button(Dialog dialog) {
        List<View> found = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, List<View> found) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Finds the backend's gift record by its redemption PIN; throws an AssertionError instead of
     * returning null when there is none.
     */
    private static JsonObject gift(String pin) throws Exception {
        for (JsonElement g : StartDriver.backend().state("gifts").getAsJsonArray()) {
            if (g.getAsJsonObject().get("redemptionPin").getAsString().equals(pin)) {
                return g.getAsJsonObject();
            }
        }
        throw new AssertionError("no gift " + pin);
    }

    /**
     * True only when one reward matches both the member and the voucher number; false when the
     * backend holds no rewards state at all.
     */
    private static boolean rewardOf(String member, String voucherNo) throws Exception {
        JsonElement rewards = StartDriver.backend().state("rewards");
        if (rewards == null) {
            return false;
        }
        for (JsonElement r : rewards.getAsJsonArray()) {
            JsonObject reward = r.getAsJsonObject();
            if (reward.get("memberID").getAsString().equals(member) && reward.get("voucherNo").getAsString().equals(voucherNo)) {
                return true;
            }
        }
        return false;
    }
}
