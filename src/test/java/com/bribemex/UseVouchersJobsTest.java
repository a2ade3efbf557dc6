/*
 * Covers voucher redemption from start to end. UseVouchersActivity lists the member's vouchers,
 * and the ticked rows go to UseVouchersConfirmationActivity, which opens QRActivity. The test
 * gives the scanner a generated QR image and passes its result back to the confirmation screen.
 * Checks read the backend's rewards state through voucher() and the app's answer dialog through
 * popup(). Sign-in, waiting, tapping and row lookup reuse the helpers in WalletJobsTest.
 */
package com.bribemex;

import static com.bribemex.WalletJobsTest.await;
import static com.bribemex.WalletJobsTest.row;
import static com.bribemex.WalletJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import app.login.PreferencesProvider;
import chtgupta.qrutils.qractivity.QRActivity;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.useVoucherConfirmation.BarcodeImageActivity;
import com.bribemex.ui.useVoucherConfirmation.UseVouchersConfirmationActivity;
import com.bribemex.ui.useVouchers.UseVouchersActivity;
import com.feo.bribemex.prd.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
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
import org.robolectric.shadows.ShadowDialog;

/** Use vouchers: pick vouchers, scan the merchant's QR code, the backend marks them used. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the QR code is read from a real picture
@Config(shadows = PlayReviewStandIn.class, instrumentedPackages = "com.google.android.play.core.review")
public class UseVouchersJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        PreferencesProvider.instance = null;
    }

    /**
     * Finds a voucher by its number with a linear scan of the backend's "rewards" array, so checks
     * see the backend's current state rather than the app's copy.
     */
    static JsonObject voucher(String voucherNo) throws Exception {
        for (JsonElement e : StartDriver.backend().state("rewards").getAsJsonArray()) {
            if (e.getAsJsonObject().get("voucherNo").getAsString().equals(voucherNo)) {
                return e.getAsJsonObject();
            }
        }
        // A voucher number that is not in the backend fails the test, and the number becomes the
        // message.
        throw new AssertionError(voucherNo);
    }

    /**
     * Keeps list order, so comparing with List.of also checks the order the screen shows.
     */
    private static List<String> voucherNos(List<VouchersResponse.Result.ActiveVoucherLists> vouchers) {
        List<String> nos = new ArrayList<>();
        vouchers.forEach(v -> nos.add(v.getVoucherNo()));
        return nos;
    }

    /** The message the screen shows for the backend's answer (the app's popup), if one is showing. */
    static Dialog popup() {
        // The shown-dialog list can hold dialogs that were closed already, so only one still
        // showing counts, and only one whose layout has btnDismiss.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btnDismiss) != null) {
                return d;
            }
        }
        return null;
    }

    /** Opens the scanner from the confirmation screen and picks a photo of the merchant's QR code from the gallery. */
    static void scanMerchantCode(UseVouchersConfirmationActivity confirmation, String code) throws Exception {
        // Next on the confirmation screen has to start the QR scanner.
        Intent scan = tap(confirmation, confirmation.findViewById(R.id.btnNext));
        assertEquals(QRActivity.class.getName(), scan.getComponent().getClassName());
        QRActivity scanner = Robolectric.buildActivity(QRActivity.class, scan).setup().get();
        // Encodes the code as a 300 by 300 module matrix, then copies it pixel by pixel into a
        // bitmap. Set modules become opaque black (0xFF000000) and the rest opaque white
        // (0xFFFFFFFF).
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The photo picked from the gallery, as the scanner's picker hands it on (Robolectric's MediaStore gives no real pixels).
        scanner.handleResult(scanner.decodeBitmap(bitmap));
        // Handling a decoded code finishes the scanner, and its result intent is then handed to
        // the confirmation screen as the answer to the scan request.
        assertTrue(scanner.isFinishing());
        shadowOf(confirmation).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void pickedVouchersAreUsedAtTheScannedMerchant() throws Exception {
        WalletJobsTest.signedInHome("BM0001");
        UseVouchersActivity use = Robolectric.buildActivity(UseVouchersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UseVouchersActivity.class)).setup().get();
        // Waits until the app's background load has filled the first tab with its three vouchers.
        await(() -> use.displayedVouchers.size() == 3);
        assertEquals(List.of("EV1000001", "EV1000002", "EV1000003"), voucherNos(use.displayedVouchers));
        // The screen opens on its first tab; Next shows once a voucher is picked.
        assertTrue(use.binding.rbVouchers.isChecked());
        assertEquals(View.GONE, use.binding.btnNext.getVisibility());
        // Ticking rows 0 and 2 picks EV1000001 and EV1000003, which makes the button read "2
        // Selected".
        row(use.binding.recyclerView, 0).findViewById(R.id.chkVoucher).performClick();
        row(use.binding.recyclerView, 2).findViewById(R.id.chkVoucher).performClick();
        assertEquals(View.VISIBLE, use.binding.btnNext.getVisibility());
        assertEquals("2 Selected", use.binding.tvBtnText.getText().toString());

        Intent confirm = tap(use, use.binding.btnNext);
        assertEquals(UseVouchersConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        UseVouchersConfirmationActivity confirmation = Robolectric.buildActivity(UseVouchersConfirmationActivity.class, confirm).setup().get();
        scanMerchantCode(confirmation, "OUTLET-M001-07");
        // The popup appears once the backend has answered the redemption, so the backend checks
        // below run only after that.
        await(() -> popup() != null);
        // The two picked vouchers carry the scanned outlet code and a use time. EV1000002, which
        // was left unticked, keeps an empty voucherUsedOn.
        assertEquals("OUTLET-M001-07", voucher("EV1000001").get("redeemedOutletCode").getAsString());
        assertTrue(voucher("EV1000003").get("voucherUsedOn").getAsString().length() > 0);
        assertEquals("", voucher("EV1000002").get("voucherUsedOn").getAsString());

        // Close the success message: the review flow runs, then the voucher's code is shown.
        popup().findViewById(R.id.btnDismiss).performClick();
        Intent barcode = StartDriver.awaitNextActivity(confirmation, 10000);
        assertEquals(BarcodeImageActivity.class.getName(), barcode.getComponent().getClassName());
        BarcodeImageActivity code = Robolectric.buildActivity(BarcodeImageActivity.class, barcode).setup().get();
        // codeText is the text the confirmation screen keeps for the code, and the barcode screen
        // must show it.
        assertTrue(StartDriver.visibleTexts(code).contains(confirmation.codeText));

        // Back on the list, the checked tab reloads without the used vouchers; the other tab lists the deals and rewards.
        shadowOf(use).receiveResult(confirm, Activity.RESULT_OK, null);
        // After the result comes back, only the unticked EV1000002 is left in the checked tab.
        await(() -> voucherNos(use.displayedVouchers).equals(List.of("EV1000002")));
        use.binding.rbActiveDeals.performClick();
        // The other tab loads its own list, and the test waits for its two entries.
        await(() -> use.availableVouchers.size() == 2);
        assertEquals(List.of("EV1000004", "EV1000005"), voucherNos(use.availableVouchers));
    }

    @Test
    public void aVoucherAlreadyUsedIsRefused() throws Exception {
        WalletJobsTest.signedInHome("BM0001");
        // The confirmation screen is opened directly with a voucher built by hand that carries
        // only its number. The voucher is wrapped in an ArrayList so the "data" extra holds a
        // list.
        VouchersResponse.Result.ActiveVoucherLists used = new VouchersResponse.Result.ActiveVoucherLists();
        used.setVoucherNo("EV1000006");
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), UseVouchersConfirmationActivity.class)
                .putExtra("data", new ArrayList<>(List.of(used)));
        UseVouchersConfirmationActivity confirmation = Robolectric.buildActivity(UseVouchersConfirmationActivity.class, confirm).setup().get();
        // The first use time is saved before the scan so it can be compared after the refusal.
        String usedOn = voucher("EV1000006").get("voucherUsedOn").getAsString();
        scanMerchantCode(confirmation, "OUTLET-M001-07");
        // The backend refuses: no success message, no code, the voucher keeps its first use.
        assertTrue(StartDriver.awaitNextActivity(confirmation, 3000) == null);
        assertTrue(popup() == null);
        assertEquals(usedOn, voucher("EV1000006").get("voucherUsedOn").getAsString());
        // With no success, the screen keeps an empty code text.
        assertEquals("", confirmation.codeText);
    }
}
