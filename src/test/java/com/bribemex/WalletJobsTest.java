/*
 * Drives the wallet tab of HomeMainActivity and the voucher wallet list against the stub backend.
 * It also supplies the helpers the other test classes import: signedInHome, await, tap, tapOnly
 * and row. Screens never start one another here. A tap's intent is caught, the next screen is
 * built from it with Robolectric, and results go back through receiveResult. The app answers on
 * other threads, so each check that depends on the backend waits in await, which idles the main
 * looper between polls.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.WalletBinding;
import app.login.PreferencesProvider;
import app.ui.wallet.WalletFragment;
import com.bribemex.data.model.VouchersResponse;
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.vouchers.VoucherDetailActivity;
import com.bribemex.ui.vouchers.VoucherFilterActivity;
import com.bribemex.ui.vouchers.VouchersListActivity;
import com.bribemex.ui.walletSFECarkPark.SFEParkActivity;
import com.feo.bribemex.prd.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import voucher.types.VoucherCategory;

/** Wallet tab and voucher wallet, driven through the app on stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        PreferencesProvider.instance = null;
    }

    /** Splash stores the backend's settings; the member signs in and Home opens as Splash opens it. */
    static HomeMainActivity signedInHome(String member) throws Exception {
        // Splash has to route somewhere before sign-in takes place, so its settings are stored
        // before home is built.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(StartDriver.awaitNextActivity(splash, 20000));
        StartDriver.signIn(member);
        // Home is built by hand with fromPush false instead of from Splash's own intent.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class).putExtra("fromPush", false);
        return Robolectric.buildActivity(HomeMainActivity.class, home).setup().get();
    }

    /** Turns the main looper while the app's threads answer, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls against a 30-second wall-clock deadline and stops early once the condition holds.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            // Idling the main looper runs what the app's threads posted to it, such as observers.
            shadowOf(Looper.getMainLooper()).idle();
            // The 20 ms sleep leaves the other threads time to answer between polls.
            Thread.sleep(20);
        }
        // The condition is checked once more, so a loop that ran out of time fails with "timed
        // out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps the view (a second after the last tap, past the screens' double-tap guard); returns what it started. */
    static Intent tap(Activity activity, View view) throws InterruptedException {
        tapOnly(view);
        return StartDriver.awaitNextActivity(activity, 5000);
    }

    /** Taps the view a second after the last tap, past the screens' double-tap guard. */
    static void tapOnly(View view) {
        // Moves the clock 2 s on before each tap, so two taps in a row are at least 2 s apart,
        // past the one-second guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
    }

    /**
     * In a test no window lays the list out, so it is measured at 1080 px wide and at most 4000 px
     * tall, then laid out so the layout manager binds rows. A position outside that height gives
     * null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static List<String> voucherNos(List<VouchersResponse.Result.ActiveVoucherLists> vouchers) {
        List<String> nos = new ArrayList<>();
        vouchers.forEach(v -> nos.add(v.getVoucherNo()));
        return nos;
    }

    @Test
    public void walletTabShowsTheBackendsBalancesAndOpensItsRows() throws Exception {
        HomeMainActivity home = signedInHome("BM0001");
        home.selectTab("tab_wallet", VoucherCategory.ALL);
        // The binding is read from the fragment's static instance after the tab is selected.
        WalletBinding wallet = (WalletBinding) WalletFragment.instance.getBinding();
        // Only the games label is polled, and the other labels are read right after it. The
        // leading "1 " shows the backend's numbers have arrived.
        await(() -> wallet.tvLblGames.getText().toString().startsWith("1 "));
        assertEquals("1 game chances", wallet.tvLblGames.getText().toString());

        // Passing the text as the message shows the actual label when the check fails.
        assertTrue(wallet.tvPoints.getText().toString(), wallet.tvPoints.getText().toString().startsWith("2,500 "));
        assertTrue(wallet.tvLblParkPoint.getText().toString(), wallet.tvLblParkPoint.getText().toString().startsWith("8.00 "));
        assertTrue(wallet.tvLblUnusedVoucher.getText().toString().startsWith("5 "));
        assertTrue(wallet.tvGiftableVoucher.getText().toString().startsWith("2 "));

        Intent vouchers = tap(home, wallet.llVouchers);
        assertEquals(VouchersListActivity.class.getName(), vouchers.getComponent().getClassName());
        assertEquals("wallet", vouchers.getStringExtra("isFrom"));
        assertEquals("com.bribemex.ui.giftVouchers.SendReceiveVouchersActivity", tap(home, wallet.llGiftVoucher).getComponent().getClassName());
        Intent park = tap(home, wallet.llPark);
        assertEquals("com.bribemex.ui.walletSFECarkPark.SFEParkActivity", park.getComponent().getClassName());
        // The park intent carries the IU number and the value 8.0 that the label shows as "8.00";
        // the 0.001 delta allows for floating-point rounding.
        assertEquals("1234567890", park.getStringExtra("iu_no"));
        assertEquals(8.0, park.getDoubleExtra("parkPointValue", 0), 0.001);
        assertTrue(wallet.tvLblParkDes.getText().toString(), wallet.tvLblParkDes.getText().toString().endsWith("\nRegistered: SGA1234B · 1234567890"));
        SFEParkActivity parking = Robolectric.buildActivity(SFEParkActivity.class, park).setup().get();
        // Joins the two text views with a space to read as one sentence.
        assertEquals("You have 8.00 SFE Park", parking.binding.tvYouHave.getText() + " " + parking.binding.tvSFEDollar.getText());
        assertEquals(wallet.tvLblParkDes.getText().toString(), parking.binding.tvRegistered.getText().toString());
        assertEquals("com.bribemex.ui.referAndEarn.ReferAndEarnActivity", tap(home, wallet.llReferAndEarn).getComponent().getClassName());
        Intent game = tap(home, wallet.llGame);
        assertEquals("com.bribemex.ui.game.GameActivity", game.getComponent().getClassName());
        assertNotNull(game.getSerializableExtra("gameData"));
    }

    @Test
    public void voucherWalletListsFiltersAndOpensADetail() throws Exception {
        signedInHome("BM0001");
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), VouchersListActivity.class).putExtra("isFrom", "wallet");
        VouchersListActivity list = Robolectric.buildActivity(VouchersListActivity.class, wallet).setup().get();
        // Waiting for the fifth image URL as well as the count makes the image URLs filled in
        // before they are checked.
        await(() -> list.activeVouchers.size() == 5 && !list.activeVouchers.get(4).getImageUrl().isEmpty());
        assertEquals(List.of("EV1000001", "EV1000002", "EV1000003", "EV1000004", "EV1000005"), voucherNos(list.activeVouchers));
        assertTrue(list.activeVouchers.get(3).getImageUrl().endsWith("/cms/images/voucher.png"));

        // Filter: the used vouchers of type "Mall vouchers".
        Intent filterIntent = tap(list, list.mBinding.llFilter);
        assertEquals(VoucherFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        VoucherFilterActivity filter = Robolectric.buildActivity(VoucherFilterActivity.class, filterIntent).setup().get();
        // Picks sort row 1 and type row 0 on the filter screen.
        row(filter.mBinding.rvCatalogueSort, 1).findViewById(R.id.rlCheckbox).performClick();
        row(filter.mBinding.rvCatalogueType, 0).findViewById(R.id.chkMalls).performClick();
        // Moves the clock on by hand because the button finishes the screen instead of starting
        // one, so tap() does not fit.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        filter.mBinding.btnApply.performClick();
        assertTrue(filter.isFinishing());
        // The filter's result goes back as the list's answer to the filter request.
        shadowOf(list).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        await(() -> voucherNos(list.activeVouchers).equals(List.of("EV1000006")));
        // The list's stored filter state after the result: mode 2 and keyword "Cash".
        assertEquals(2, list.filterMode);
        assertEquals("Cash", list.searchKeyword);

        // A row opens that voucher's detail, with its terms from the CMS.
        Intent detailIntent = tap(list, row(list.mBinding.rvVouchers.getRecyclerView(), 0));
        assertEquals(VoucherDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        VoucherDetailActivity detail = Robolectric.buildActivity(VoucherDetailActivity.class, detailIntent).setup().get();
        await(() -> StartDriver.visibleTexts(detail).contains("EV1000006"));
        assertTrue(StartDriver.visibleTexts(detail).toString(), StartDriver.visibleTexts(detail).contains("$5 Mall Voucher"));
        // One tap on the terms row opens the terms.
        await(() -> detail.findViewById(R.id.llTNC).getVisibility() == View.VISIBLE);
        assertEquals(TermsAndConditionActivity.class.getName(), tap(detail, detail.findViewById(R.id.llTNC)).getComponent().getClassName());
    }
}
