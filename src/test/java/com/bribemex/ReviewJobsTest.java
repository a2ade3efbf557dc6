/*
 * Checks that the use-voucher and receipt screens each send an event to the stub backend's review
 * events, and that after the third event Play's review flow runs and its completion sends
 * reviewDisplayed. PlayReviewStandIn replaces Play's review manager with FakeReviewManager. The
 * review package is instrumented so that the shadow applies, and native graphics mode lets the
 * receipt bitmap be encoded. Each loop pass drives one use through to the next screen before the
 * backend's event list is read.
 */
package com.bribemex;

import static com.bribemex.UseVouchersJobsTest.popup;
import static com.bribemex.WalletJobsTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import app.login.PreferencesProvider;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.uploadReciept.ImageViewActivity;
import com.bribemex.ui.useVoucherConfirmation.BarcodeImageActivity;
import com.bribemex.ui.useVoucherConfirmation.UseVouchersConfirmationActivity;
import com.feo.bribemex.prd.R;
import com.google.gson.JsonArray;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** In-app review where the use-vouchers and receipt flows call it: review-events decides, Play's flow runs, the screen goes on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PlayReviewStandIn.class, instrumentedPackages = "com.google.android.play.core.review")
public class ReviewJobsTest {
    /**
     * Starts the backend if needed and clears the static PreferencesProvider instance, so no test
     * inherits another test's stored preferences.
     */
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        PreferencesProvider.instance = null;
    }

    @Test
    public void theBackendsPromptRunsPlaysReviewFlowThenTheCodeShows() throws Exception {
        WalletJobsTest.signedInHome("BM0001");
        for (String voucherNo : List.of("EV1000003", "EV1000004", "EV1000005")) {
            // Each pass uses a new voucher number, so each use is its own event.
            VouchersResponse.Result.ActiveVoucherLists voucher = new VouchersResponse.Result.ActiveVoucherLists();
            voucher.setVoucherNo(voucherNo);
            Intent confirm = new Intent(RuntimeEnvironment.getApplication(), UseVouchersConfirmationActivity.class)
                    .putExtra("data", new ArrayList<>(List.of(voucher)));
            UseVouchersConfirmationActivity confirmation = Robolectric.buildActivity(UseVouchersConfirmationActivity.class, confirm).setup().get();
            UseVouchersJobsTest.scanMerchantCode(confirmation, "OUTLET-M002-01");
            await(() -> popup() != null);
            // Dismissing the result popup opens the barcode screen, which is checked before the
            // next voucher is used.
            popup().findViewById(R.id.btnDismiss).performClick();
            Intent barcode = StartDriver.awaitNextActivity(confirmation, 10000);
            assertEquals(BarcodeImageActivity.class.getName(), barcode.getComponent().getClassName());
        }
        // The third event asked for the prompt: Play's flow ran and its callback sent "reviewDisplayed".
        JsonArray events = StartDriver.backend().state("review_events").getAsJsonObject().getAsJsonArray("BM0001");
        assertEquals(List.of("eVoucherUsed", "eVoucherUsed", "eVoucherUsed"), List.of(events.get(0).getAsString(), events.get(1).getAsString(), events.get(2).getAsString()));
        // The fourth entry can arrive after the third barcode screen opens, so the test waits for
        // it.
        await(() -> events.size() == 4);
        assertEquals("reviewDisplayed", events.get(3).getAsString());
    }

    @Test
    public void aSubmittedReceiptsCloseSendsItsEventAndTheThirdRunsPlaysFlowThenHome() throws Exception {
        // freshBackend comes first, so the count of three submits is BM0002's alone.
        StartDriver.freshBackend();
        WalletJobsTest.signedInHome("BM0002");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small PNG in the cache dir gives the viewer a real image file to read.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int i = 0; i < 3; i++) {
            Intent view = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class).putExtra("image_url", photo.getPath());
            ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, view).setup().get();
            viewer.binding.inputAmount.getEditText().setText("12.50");
            WalletJobsTest.tapOnly(viewer.findViewById(R.id.btnNext));
            // The popup wait allows 30 seconds for the submit to finish.
            StartDriver.awaitPopup(30000).findViewById(R.id.btnDismiss).performClick();
            Intent home = StartDriver.awaitNextActivity(viewer, 10000);
            assertEquals(HomeMainActivity.class.getName(), home.getComponent().getClassName());
            // Each closed popup returns to home on the activities tab.
            assertEquals("tab_activities", home.getStringExtra("selected_tab"));
        }
        JsonArray events = StartDriver.backend().state("review_events").getAsJsonObject().getAsJsonArray("BM0002");
        await(() -> events.size() == 4);
        // Three submits and then reviewDisplayed, in that order.
        assertEquals(List.of("receiptSubmited", "receiptSubmited", "receiptSubmited", "reviewDisplayed"),
                List.of(events.get(0).getAsString(), events.get(1).getAsString(), events.get(2).getAsString(), events.get(3).getAsString()));
    }
}
