/*
 * Tests the e-gift flow from sender to recipient against the StartDriver backend. The sender picks
 * a voucher, chooses a design and recipient, and confirms; each screen is built from the intent
 * the previous tap started. The test then reads the newest recorded gift from the backend state to
 * get its redemption PIN, checks the sent dialog and its share text, and redeems that PIN as a
 * second member on the receive tab. Ownership is judged only by the voucher's memberID in the
 * backend. The Config installs the PlayReviewStandIn shadow and instruments the Play review
 * package.
 */
package com.bribemex;

import static com.bribemex.WalletJobsTest.await;
import static com.bribemex.WalletJobsTest.row;
import static com.bribemex.WalletJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import app.login.PreferencesProvider;
import com.bribemex.ui.giftVouchers.ChooseGiftDesignActivity;
import com.bribemex.ui.giftVouchers.GiftVoucherConfirmationActivity;
import com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity;
import com.feo.bribemex.prd.R;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** E-gifts: a member gifts vouchers, the recipient redeems them with the PIN. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayReviewStandIn.class, instrumentedPackages = "com.google.android.play.core.review")
public class GiftVouchersJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        // The cached preferences instance is cleared after the backend starts, so each test reads
        // fresh prefs.
        PreferencesProvider.instance = null;
    }

    private static String ownerOf(String voucherNo) throws Exception {
        // An empty memberID means no one owns the voucher, which is what a sent but unredeemed
        // gift shows.
        return UseVouchersJobsTest.voucher(voucherNo).get("memberID").getAsString();
    }

    /** The receive tab, with the PIN typed and Redeem tapped. */
    private static void redeem(String pin) throws Exception {
        // The tab extra set to receive opens the redeem side; the label check below confirms that
        // before the PIN is typed.
        Intent receive = new Intent(RuntimeEnvironment.getApplication(), SendReceiveVouchersActivity.class).putExtra("tab", "receive");
        SendReceiveVouchersActivity screen = Robolectric.buildActivity(SendReceiveVouchersActivity.class, receive).setup().get();
        assertEquals("Redeem", screen.mBinding.btnNext.getText().toString());
        screen.mBinding.edtInput.getEditText().setText(pin);
        // The intent that tap returns is not needed here; the effect is checked through the
        // backend.
        tap(screen, screen.mBinding.btnNext);
    }

    @Test
    public void aGiftLeavesTheSendersWalletAndItsPinMovesItToTheRecipient() throws Exception {
        WalletJobsTest.signedInHome("BM0001");
        SendReceiveVouchersActivity send = Robolectric.buildActivity(SendReceiveVouchersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendReceiveVouchersActivity.class)).setup().get();
        // The sender's send tab loads two vouchers; the first is checked below.
        await(() -> send.getVouchers().size() == 2);
        row(send.mBinding.rvList, 0).findViewById(R.id.chkVoucher).performClick();
        Intent design = tap(send, send.mBinding.btnNext);
        assertEquals(ChooseGiftDesignActivity.class.getName(), design.getComponent().getClassName());

        ChooseGiftDesignActivity choose = Robolectric.buildActivity(ChooseGiftDesignActivity.class, design).setup().get();
        await(() -> choose.mBinding.recyclerView.getAdapter().getItemCount() == 2);
        // The second design is picked; the recorded gift's backgroundImage is checked against it
        // later.
        row(choose.mBinding.recyclerView, 1).performClick();
        choose.mBinding.cetRecipientName.getEditText().setText("Beth Lim");
        choose.mBinding.cetRecipientMobileNo.getEditText().setText("+65 98765432");
        choose.mBinding.cetRecipientEmail.getEditText().setText("beth.lim@example.com");
        choose.mBinding.cetMessage.getEditText().setText("Enjoy!");
        Intent confirm = tap(choose, choose.mBinding.btnNext);
        assertEquals(GiftVoucherConfirmationActivity.class.getName(), confirm.getComponent().getClassName());

        GiftVoucherConfirmationActivity confirmation = Robolectric.buildActivity(GiftVoucherConfirmationActivity.class, confirm).setup().get();
        assertTrue(StartDriver.visibleTexts(confirmation).contains("Beth Lim"));
        assertNotNull(row(confirmation.mBinding.rvList, 0));   // the voucher being sent is listed
        assertTrue(StartDriver.visibleTexts(confirmation).contains("$10 Mall Voucher"));
        assertEquals("Send gift", confirmation.mBinding.btnAction.getText().toString());
        // tapOnly is used because sending shows a popup instead of starting a screen.
        WalletJobsTest.tapOnly(confirmation.mBinding.btnAction);
        // Sending may take a while, so the popup gets up to 30 seconds.
        Dialog sent = StartDriver.awaitPopup(30000);
        // Once sent, the voucher belongs to no member until its PIN is redeemed.
        assertEquals("", ownerOf("EV1000001"));
        com.google.gson.JsonArray gifts = StartDriver.backend().state("gifts").getAsJsonArray();
        // The newest gift is the last entry of the backend's gifts array.
        JsonObject gift = gifts.get(gifts.size() - 1).getAsJsonObject();
        assertTrue(gift.get("backgroundImage").getAsString().endsWith("/cms/images/voucher.png"));
        // Only the number's tail is compared, since the stored number may keep a prefix taken from
        // the typed country code.
        assertTrue(gift.get("recipientMobileNo").getAsString().endsWith("98765432"));
        assertEquals("Beth Lim", gift.get("recipientName").getAsString());
        String pin = gift.get("redemptionPin").getAsString();

        // The sent dialog shows the PIN; its share row shares the message and the short link, which opens the PIN's redeem link.
        assertEquals(pin, ((TextView) sent.findViewById(R.id.tvRedemptionPin)).getText().toString());
        assertTrue(StartDriver.visibleTexts(sent).contains("You have sent 1 vouchers"));
        await(() -> !confirmation.emptyText.isEmpty());
        sent.findViewById(R.id.llShare).performClick();
        // Sharing starts a chooser; the share intent itself is carried in its EXTRA_INTENT.
        Intent shared = shadowOf(confirmation).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Enjoy!") && text.contains("PIN " + pin));
        // The short link is the last space-separated word of the text, and resolving it gives the
        // PIN's redeem link.
        Intent opened = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.lastIndexOf(' ') + 1)));
        assertEquals("https://www.store.example/redeemgiftvoucherpin/" + pin,
                FirebaseDynamicLinks.getInstance().getDynamicLink(opened).getResult().getLink().toString());
        sent.findViewById(R.id.tvClose).performClick();
        await(confirmation::isFinishing);
        // Closing the dialog finishes the confirmation with RESULT_OK for the screen that opened
        // it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(confirmation).getResultCode());

        // The recipient redeems the PIN: the voucher is hers; the same PIN again, or a wrong one, moves nothing.
        StartDriver.signIn("BM0002");
        redeem(pin);
        // The supplier cannot throw checked exceptions, so a backend read failure is rethrown as
        // an AssertionError that fails the test.
        await(() -> {
            try {
                return ownerOf("EV1000001").equals("BM0002");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Waits for the redemption's dialog before the PIN is used again.
        await(() -> ShadowDialog.getLatestDialog() != null);
        redeem(pin);
        redeem("000000");
        // Neither the reused PIN nor the wrong one moves the voucher away from its new owner.
        assertEquals("BM0002", ownerOf("EV1000001"));
        assertEquals("BM0002", gift.get("redeemedBy").getAsString());
    }
}
