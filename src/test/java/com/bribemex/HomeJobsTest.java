/*
 * Exercises the signed-in home screen under Robolectric: the feed's sections and paging, campaign
 * and shortcut taps, the mall filter round trip, the scan sheet's gating by member state, and
 * choosing a tab from an intent extra. It also holds helpers that other tests call: await polls a
 * condition while idling the main looper, and homeOf, count and listOf find the feed fragment and
 * lists by type. signedInHome and homeThroughSplash both sign in through StartDriver and then wait
 * in shownHome for a loaded feed; the second runs Splash first, so settings and the mall list are
 * stored before Home opens.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.login.PreferencesProvider;
import com.bribemex.ui.blackList.BlackListActivity;
import com.bribemex.ui.catalogue.CatalogueListActivity;
import com.bribemex.ui.catalogueDetails.CatalogueDetailsActivity;
import com.bribemex.ui.home.HomeFragment;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.loginWall.LoginWallActivity;
import com.bribemex.ui.uploadReciept.UploadRecieptActivity;
import com.bribemex.ui.useVouchers.UseVouchersActivity;
import com.feo.bribemex.prd.R;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 14: the home tab's feed, the mall filter, the scan sheet and the tab switches. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        PreferencesProvider.instance = null;
    }

    /**
     * The deadline is wall-clock time. The condition is checked before anything else, so one that
     * is already true returns without idling. Otherwise each pass asserts that the deadline has
     * not passed, runs the main looper's queued work and sleeps 20 ms so background threads can
     * progress. On timeout it fails with the message timed out.
     */
    static void await(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static HomeFragment homeOf(HomeMainActivity home) {
        // Returns the first HomeFragment the activity's fragment manager holds, and throws if
        // there is none.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so polls made before loading do not throw.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeFeedShowsTheMembersCardSectionsAndPagesOnAtTheEnd() throws Exception {
        StartDriver.signIn("BM0001");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        HomeFragment feed = homeOf(home);
        // The feed counts as loaded only with two sections, a visible badge, a section title and
        // five shortcuts all present at once.
        await(() -> count(feed.binding().secondList) == 2 && feed.binding().toolbarBinding.tvBadge.getVisibility() == View.VISIBLE
                && feed.binding().tvSecondTitle.getText().length() > 0 && count(feed.binding().rvFirstParentCategories) == 5, 15000);
        System.out.println("HOME " + StartDriver.visibleTexts(home));
        // The member's points appear in the title with a thousands separator, as in 2,500.
        assertTrue(feed.binding().tvSecondTitle.getText().toString().contains("2,500"));
        assertEquals("2", feed.binding().toolbarBinding.tvBadge.getText().toString());

        // The slider turns by itself.
        await(() -> feed.binding().vpPosts.getCurrentItem() == 1, 8000);

        // Scrolling to the end brings the next page of sections, then the interest campaigns.
        // The end is reached twice before the page comes: it is asked for once, not twice.
        for (int expected : new int[] {4, 6, 8}) {
            // Reaching the end, leaving it and reaching it again before the page arrives checks
            // that one page request is made, not two.
            feed.binding().scrollContainer.scrollTo(0, 100000);
            feed.binding().scrollContainer.scrollTo(0, 0);
            feed.binding().scrollContainer.scrollTo(0, 100000);
            await(() -> count(feed.binding().secondList) == expected, 15000);
            // After the expected count is reached, a further second of idling would let a
            // duplicate page arrive, so the count is asserted again. Each page adds two sections:
            // 4, then 6, then 8.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, count(feed.binding().secondList));
        }
    }

    /** A guest's session, as ContinueAsGuest leaves it. */
    static void guest() {
        // Unlike a member's sign-in, no header token is stored; only the tutorial flag and the
        // guest flag are set.
        app.login.SecureSharedPreferences prefs = new PreferencesProvider(org.robolectric.RuntimeEnvironment.getApplication()).prefs;
        app.login.SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.putEncryptedString("is_guest", "1");
        editor.commit();
    }

    /** The first RecyclerView under root whose adapter is of the given class. */
    static RecyclerView listOf(View root, Class<?> adapter) {
        // Depth-first, a view before its children. isInstance is false for a null adapter, so a
        // list with no adapter yet is skipped.
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listOf(((android.view.ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Home as a signed-in launch reaches it: Splash first stores the settings and the mall list. */
    static HomeMainActivity homeThroughSplash(String member) throws Exception {
        StartDriver.signIn(member);
        com.bribemex.ui.splash.SplashActivity splash = Robolectric.buildActivity(com.bribemex.ui.splash.SplashActivity.class).setup().get();
        // Home is built from the intent Splash started, not from a fresh one.
        return shownHome(Robolectric.buildActivity(HomeMainActivity.class, StartDriver.awaitNextActivity(splash, 20000)).setup().get());
    }

    static HomeMainActivity signedInHome(String member) throws Exception {
        StartDriver.signIn(member);
        return shownHome(Robolectric.buildActivity(HomeMainActivity.class).setup().get());
    }

    private static HomeMainActivity shownHome(HomeMainActivity home) throws Exception {
        HomeFragment feed = homeOf(home);
        // Waits until the feed has a title and at least one section.
        await(() -> feed.binding().tvSecondTitle.getText().length() > 0 && count(feed.binding().secondList) > 0, 15000);
        // Moves the uptime clock on two seconds before the caller's first tap.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        return home;
    }

    @Test
    public void campaignOpensItsDetailsAndSeeAllTheList() throws Exception {
        HomeMainActivity home = homeThroughSplash("BM0001");
        // The first list found with a CampaignListAdapter is the rewards section.
        RecyclerView dining = listOf(home.getWindow().getDecorView(), app.home.CampaignListAdapter.class);
        assertNotNull(dining);
        // Idling lets the list lay out its rows before the first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        dining.getChildAt(0).findViewById(R.id.llListItem).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(CatalogueDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101, details.getIntExtra("refTableID", 0));
        assertEquals("free-coffee-at-bean-bar", details.getStringExtra("refTableRecSlug"));
        // The section sends a page of its 3 rewards with their total: the arrow shows on the last one.
        assertEquals(2, count(dining));
        assertEquals(View.GONE, dining.getChildAt(0).findViewById(R.id.ivMore).getVisibility());
        View more = dining.getChildAt(1).findViewById(R.id.ivMore);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(CatalogueListActivity.class.getName(), all.getComponent().getClassName());
        // The slug names the section, so the full list loads that group's three rewards.
        assertEquals("rewards", all.getStringExtra("campaignGroupSlug"));
        CatalogueListActivity list = Robolectric.buildActivity(CatalogueListActivity.class, all).setup().get();
        await(() -> list.products.size() == 3, 15000);
    }

    @Test
    public void shortcutsOpenTheirScreensAndTheGameNeedsAMember() throws Exception {
        HomeMainActivity home = signedInHome("BM0001");
        RecyclerView shortcuts = homeOf(home).binding().rvFirstParentCategories;
        String[] opens = {"com.bribemex.ui.malls.MallListActivity", CatalogueListActivity.class.getName(),
                CatalogueDetailsActivity.class.getName(), "com.bribemex.ui.web.WebActivity", "com.bribemex.ui.game.GameActivity"};
        for (int i = 0; i < opens.length; i++) {
            // Two seconds pass before each tap, so consecutive taps all register; the index labels
            // any failing shortcut.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
            shortcuts.getChildAt(i).performClick();
            Intent next = StartDriver.awaitNextActivity(home, 10000);
            assertNotNull("shortcut " + i, next);
            assertEquals(opens[i], next.getComponent().getClassName());
        }
    }

    @Test
    public void mallFilterReloadsTheCampaignsOfThePickedMalls() throws Exception {
        HomeMainActivity home = homeThroughSplash("BM0001");
        HomeFragment feed = homeOf(home);
        feed.binding().toolbarBinding.llContainer.performClick();
        // The filter is opened for a result, which is handed back to Home by hand below.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(com.bribemex.ui.home.HomeMallFilterActivity.class.getName(), pick.intent.getComponent().getClassName());
        com.bribemex.ui.home.HomeMallFilterActivity filter = Robolectric.buildActivity(com.bribemex.ui.home.HomeMallFilterActivity.class, pick.intent).setup().get();
        RecyclerView malls = listOf(filter.getWindow().getDecorView(), app.home.MallFilterAdapter.class);
        malls.getChildAt(0).findViewById(R.id.chkMall).performClick();   // Bayside Plaza (A to Z), mall 3
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        filter.findViewById(R.id.btnApply).performClick();
        // Passes the filter's result code and intent to Home as the system would on return.
        shadowOf(home).receiveResult(pick.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Of the rewards, only the movie night is at Bayside Plaza.
        await(() -> {
            RecyclerView rewards = listOf(home.getWindow().getDecorView(), app.home.CampaignListAdapter.class);
            return count(feed.binding().secondList) == 2 && rewards != null && count(rewards) == 1;
        }, 15000);
        // The remaining campaign is the one with reference id 104.
        assertEquals(104, ((app.home.CampaignListAdapter) listOf(home.getWindow().getDecorView(), app.home.CampaignListAdapter.class).getAdapter()).items.get(0).getRef_table_id());
    }

    @Test
    public void scanSheetOpensEarnAndUseScreensAndGatesOthers() throws Exception {
        HomeMainActivity home = signedInHome("BM0001");
        home.findViewById(R.id.tabScan).performClick();
        // The scan tab opens a sheet as a dialog rather than a new screen.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.llScan).performClick();
        assertEquals(UploadRecieptActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Two seconds pass so the second option tap registers.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        sheet.findViewById(R.id.llUseVoucher).performClick();
        assertEquals(UseVouchersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // For this member the scan tab opens the blacklist screen instead of the sheet.
        HomeMainActivity suspended = signedInHome("BM0003");
        suspended.findViewById(R.id.tabScan).performClick();
        assertEquals(BlackListActivity.class.getName(), shadowOf(suspended).getNextStartedActivity().getComponent().getClassName());

        // A guest tapping scan is sent to the login wall.
        guest();
        HomeMainActivity guestHome = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        guestHome.findViewById(R.id.tabScan).performClick();
        assertEquals(LoginWallActivity.class.getName(), shadowOf(guestHome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensReturningHomeChooseTheTab() throws Exception {
        StartDriver.signIn("BM0001");
        // The selected_tab extra picks the starting page: tab_account is page 4.
        Intent back = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeMainActivity.class).putExtra("selected_tab", "tab_account");
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, back).setup().get();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewPagerContainer);
        assertEquals(4, pager.getCurrentItem());
        // Both the instance and the static openTab move the pager: tab_activities is page 3 and
        // tab_home is page 0.
        home.openTab("tab_activities");
        assertEquals(3, pager.getCurrentItem());
        HomeMainActivity.openTab(home, "tab_home");
        assertEquals(0, pager.getCurrentItem());

        guest();
        // Copies the intent and replaces its extra; a guest asking for the wallet tab is sent to
        // the login wall.
        HomeMainActivity guestHome = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(back).putExtra("selected_tab", "tab_wallet")).setup().get();
        assertEquals(LoginWallActivity.class.getName(), shadowOf(guestHome).getNextStartedActivity().getComponent().getClassName());
    }
}
