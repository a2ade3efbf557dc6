/*
 * Robolectric tests that drive the notification screens against the backend StartDriver provides.
 * The home toolbar's bell opens NotificationsActivity, the filter screen is started for a result
 * whose answer is handed back by hand, and a tapped row or a posted push leads to
 * NotificationDetailsActivity. Robolectric only records the intents a screen starts, so each test
 * builds the next activity itself from the recorded intent. rows() and detailsOpenedBy() poll
 * because the inbox fills its list and opens details asynchronously. The waiting and view lookup
 * go through HomeJobsTest's shared helpers.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import app.login.PreferencesProvider;
import app.login.SecureSharedPreferences;
import app.notifications.ui.NotificationAdapter;
import com.bribemex.firebase.MyFirebaseMessagingService;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.notifications.NotificationDetailsActivity;
import com.bribemex.ui.notifications.NotificationFilterActivity;
import com.bribemex.ui.notifications.NotificationsActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.feo.bribemex.prd.R;
import com.google.firebase.messaging.RemoteMessage;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/** Issue 14: the notifications inbox, its filter and details, and a push that opens them. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")   // a tall screen: every row of the lists is laid out
public class NotificationJobsTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        // Clears the static PreferencesProvider.instance so that a provider cached by an earlier
        // test is not reused.
        PreferencesProvider.instance = null;
    }

    /**
     * Waits up to 15000 ms until the inbox's NotificationAdapter list exists and holds exactly the
     * expected number of rows, so a count that is too high also keeps waiting. It then looks the
     * list up again and returns it, because the lambda cannot hand its local out.
     */
    private static RecyclerView rows(NotificationsActivity inbox, int expected) throws InterruptedException {
        HomeJobsTest.await(() -> {
            RecyclerView list = HomeJobsTest.listOf(inbox.getWindow().getDecorView(), NotificationAdapter.class);
            return list != null && HomeJobsTest.count(list) == expected;
        }, 15000);
        return HomeJobsTest.listOf(inbox.getWindow().getDecorView(), NotificationAdapter.class);
    }

    @Test
    public void bellListsTheMessagesTheFilterWidensThemAndARowOpensItsDetails() throws Exception {
        HomeMainActivity home = HomeJobsTest.homeThroughSplash("BM0001");
        // The toolbar's rlContainer is the bell; its click only records the inbox intent, which
        // the next two lines read and build.
        HomeJobsTest.homeOf(home).binding().toolbarBinding.rlContainer.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, opened).setup().get();
        rows(inbox, 2);   // the last 30 days
        assertTrue(StartDriver.visibleTexts(inbox).contains("Double points weekend"));

        // Moves the clock two seconds ahead so the click is not dropped by the screens' one-second
        // double-tap guard, as ParkingJobsTest's tap() does.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        inbox.findViewById(R.id.rlFilter).performClick();
        // The captured request intent is needed later, when receiveResult pairs the filter's
        // answer with this request.
        ShadowActivity.IntentForResult pick = shadowOf(inbox).getNextStartedActivityForResult();
        NotificationFilterActivity filter = Robolectric.buildActivity(NotificationFilterActivity.class, pick.intent).setup().get();
        RecyclerView periods = HomeJobsTest.listOf(filter.getWindow().getDecorView(), app.notifications.ui.FilterAdapter.class);
        // Index 2 is the third period row of the FilterAdapter list; getChildAt only finds it
        // because the tall-screen qualifier lays out every row.
        periods.getChildAt(2).findViewById(R.id.rlCheckbox).performClick();   // Last 90 days
        filter.findViewById(R.id.btnApply).performClick();
        // Robolectric does not pass results between activities the test built, so the filter's
        // result code and intent are delivered to the inbox manually.
        shadowOf(inbox).receiveResult(pick.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // After the filter is widened, the list must grow from two rows to three and the filter
        // label must name the new period.
        RecyclerView list = rows(inbox, 3);
        assertEquals("Last 90 days", inbox.mBinding.tvFilter.getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        list.getChildAt(2).findViewById(R.id.llNotification).performClick();
        Intent details = shadowOf(inbox).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
        NotificationDetailsActivity page = Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
        assertTrue(StartDriver.visibleTexts(page).contains("Mid-year sale"));
    }

    private static void assertEmpty(NotificationsActivity inbox) throws InterruptedException {
        // The sflNotification view turning GONE marks the end of loading; only then are the empty
        // layout and the absent list meaningful.
        HomeJobsTest.await(() -> inbox.mBinding.sflNotification.getVisibility() == android.view.View.GONE, 15000);
        assertTrue(inbox.mBinding.emptyBinding.getRootLayout().isShown());
        assertEquals(null, HomeJobsTest.listOf(inbox.getWindow().getDecorView(), NotificationAdapter.class));
    }

    @Test
    public void aGuestAndAMemberWithoutMessagesSeeTheEmptyState() throws Exception {
        // A guest's bell opens the inbox too (the session as ContinueAsGuest leaves it); the guest keeps the session.
        SecureSharedPreferences prefs = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        // Writes encrypted preferences so that Home starts as a guest: the tutorial is skipped,
        // is_guest is "1" and the header token is one the backend issues for null.
        SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.putEncryptedString("is_guest", "1");
        editor.putEncryptedString("headerToken", StartDriver.backend().issueToken(null));
        editor.commit();
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        HomeJobsTest.homeOf(home).binding().toolbarBinding.rlContainer.performClick();
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEmpty(inbox);
        // The guest's empty inbox must not come with the app's error_oops dialog.
        assertFalse(StartDriver.dialogTexts().contains(inbox.getString(R.string.error_oops)));
        assertEquals("1", prefs.getString("is_guest", ""));

        // Signs in BM0002, then starts an inbox with no extras; this member's inbox must also end
        // empty.
        StartDriver.signIn("BM0002");
        assertEmpty(Robolectric.buildActivity(NotificationsActivity.class).setup().get());
    }

    @Test
    public void pushPostsANotificationWhoseTapOpensThatMessageReadOnTheBackend() throws Exception {
        String token = StartDriver.signIn("BM0001");
        // The gcm.n.* keys are Firebase messaging's keys for a notification payload, so the
        // RemoteMessage carries a title. blastID, blastHeaderID and category are the app's own
        // data keys.
        Bundle data = new Bundle();
        data.putString("blastID", "B1001");
        data.putString("blastHeaderID", "H1001");
        data.putString("category", "Promotions");
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Double points weekend");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is expected; its channel id must equal the package name.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("com.feo.bribemex.prd", posted.getChannelId());
        // The tap opens Splash when no screen of the app is open, else the inbox itself.
        Intent next = shadowOf(posted.contentIntent).getSavedIntent();
        // Follows the tap's chain of screens. Each step builds the recorded target by class name
        // and waits up to 20000 ms for the intent it starts next, until the target is the inbox.
        while (!NotificationsActivity.class.getName().equals(next.getComponent().getClassName())) {
            android.app.Activity step = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
            next = StartDriver.awaitNextActivity(step, 20000);
        }
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, next).setup().get();
        // With push extras the inbox opens the details on its own; the title extra proves it
        // picked the pushed message.
        ShadowActivity.IntentForResult details = detailsOpenedBy(inbox);
        assertEquals("Double points weekend", details.intent.getStringExtra("notificationTitle"));

        // Back from the details returns to the inbox: the last 30 days under the same filter label, and the details don't open again.
        String label = inbox.mBinding.tvFilter.getText().toString();
        NotificationDetailsActivity page = Robolectric.buildActivity(NotificationDetailsActivity.class, details.intent).setup().get();
        page.findViewById(R.id.ivBack).performClick();
        // Finishes the details with its back button and hands the result to the inbox, which must
        // list the default two rows again under the same label.
        shadowOf(inbox).receiveResult(details.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        rows(inbox, 2);
        // A null here means the inbox did not start the details a second time after the result
        // came back.
        assertNull(shadowOf(inbox).getNextStartedActivityForResult());
        assertEquals(label, inbox.mBinding.tvFilter.getText().toString());

        // The home bell counts one unread message now: the pushed one came back read.
        HomeMainActivity home = HomeJobsTest.signedInHome("BM0001");
        // The badge on a fresh signed-in home must settle at "1", which counts the pushed message
        // as read.
        HomeJobsTest.await(() -> "1".contentEquals(HomeJobsTest.homeOf(home).binding().toolbarBinding.tvBadge.getText()), 15000);
    }

    /** The message details that the inbox opens by itself (for a push), once it has them. */
    private static ShadowActivity.IntentForResult detailsOpenedBy(NotificationsActivity inbox) throws InterruptedException {
        // Polls for up to 15 seconds of wall-clock time. On each pass, HomeJobsTest.await with a
        // condition that is already true returns at once, and then any recorded start-for-result
        // is taken. getNextStartedActivityForResult consumes the entry, so the first one found is
        // returned.
        ShadowActivity.IntentForResult details = null;
        long end = System.currentTimeMillis() + 15000;
        while (details == null && System.currentTimeMillis() < end) {
            HomeJobsTest.await(() -> true, 100);
            details = shadowOf(inbox).getNextStartedActivityForResult();
            Thread.sleep(50);
        }
        assertNotNull(details);
        return details;
    }

    @Test
    public void anInboxOpenedWithFromPushFalseListsTheLast30Days() throws Exception {
        StartDriver.signIn("BM0001");
        // With fromPush set to false the inbox opens no details and shows the plain two-row list.
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class).putExtra("fromPush", false);
        rows(Robolectric.buildActivity(NotificationsActivity.class, plain).setup().get(), 2);
    }

    @Test
    public void aPushWithoutAHeaderIdStillOpensItsMessage() throws Exception {
        StartDriver.signIn("BM0001");
        // Carries blastID and category but no blastHeaderID; the inbox must still open the
        // message's details by itself.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)
                .putExtra("blastID", "B1001").putExtra("category", "Promotions");
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, push).setup().get();
        assertEquals("Double points weekend", detailsOpenedBy(inbox).intent.getStringExtra("notificationTitle"));
    }

    @Test
    public void aNewTokenIsStoredForTheHeadersAndDeviceInfo() {
        // The new token must land in the preferences under "device-token".
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs.getString("device-token", ""));
    }
}
