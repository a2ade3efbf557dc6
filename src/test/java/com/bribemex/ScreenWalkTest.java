/*
 * Walks the app by touch from Splash through Tutorial, Landing and its advertisement, Login,
 * sign-up, help, guest, the log-in pop-up and each Home tab, and checks the layout of every screen
 * it reaches. Each step taps a control through tap, which advances the clock, sends touch events
 * through touch and waits for the intent the screen starts. open then builds the activity named in
 * that intent and runs assertUsable on it. assertUsable walks the view tree through check and
 * scrolls, collecting every app control or text that has zero size or lies off screen on an axis
 * that no ancestor can scroll. StartDriver supplies the backend and the wait for the first screen
 * Splash starts.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.login.PreferencesProvider;
import com.bribemex.ui.help.HelpActivity;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.landing.LandingActivity;
import com.bribemex.ui.continueAsGuest.ContinueAsGuestActivity;
import com.bribemex.ui.login.LoginActivity;
import com.bribemex.ui.signupStepOne.SignupStepOneActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.tutorial.TutorialActivity;
import com.feo.bribemex.prd.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch only: each tap goes to the point at
 * the middle of its control, and each screen's controls and texts must have a size and lie on the
 * screen (or in a part of it that scrolls).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Before
    public void startBackend() throws Exception {
        // StartDriver.backend reuses the backend this class loader already started, or starts one
        // on the port of crm_base_url.
        StartDriver.backend();
        // instance is a static field, so it outlives a single test; it is cleared before each one.
        PreferencesProvider.instance = null;
    }

    @Test
    public void theScreensNearTheStartAreUsableByTouch() throws Exception {
        // setup() runs the activity through create, start and resume. awaitNextActivity then turns
        // the looper for up to 20 s until Splash starts its next screen, answering any permission
        // prompt with Allow along the way.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TutorialActivity tutorial = open(StartDriver.awaitNextActivity(splash, 20000), TutorialActivity.class);
        Intent toLanding = tap(tutorial, R.id.btnGetStarted);
        ShadowChoreographer.setPaused(true);   // frames run as the clock moves: the landing slideshow is endless
        LandingActivity landing = open(toLanding, LandingActivity.class);
        // The advertisement is the newest dialog once Landing opens. Its own decor view serves as
        // the window, so touch measures and routes inside the dialog rather than inside Landing.
        Dialog advertisement = ShadowDialog.getLatestDialog();
        assertUsable(advertisement.getWindow().getDecorView(), "the advertisement");
        touch(advertisement.getWindow().getDecorView(), advertisement.findViewById(R.id.ivClose));
        assertTrue("the advertisement stays", !advertisement.isShowing());
        // Login stays the tapped activity for sign-up, help and skip. Each tap only returns the
        // started intent, and open builds that screen beside Login rather than in its place.
        LoginActivity login = open(tap(landing, R.id.llButtonClick), LoginActivity.class);
        open(tap(login, R.id.tvSignup), SignupStepOneActivity.class);
        open(tap(login, R.id.tvNeedHelp), HelpActivity.class);
        ContinueAsGuestActivity guest = open(tap(login, R.id.tvSkip), ContinueAsGuestActivity.class);
        // Ticking the box starts no screen, so tap waits its full 3 s and returns null. settle
        // then lets the new state draw before the check.
        tap(guest, R.id.chkTerms);
        settle();
        assertUsable(guest.getWindow().getDecorView(), "ContinueAsGuest with the terms ticked");

        // type writes into the EditText inside each custom field.
        type(login, R.id.cetMobileNo, "91234567");
        type(login, R.id.cetPassword, "Secret#123");
        tap(login, R.id.btnLogin);
        // Waits up to 20 s for a showing dialog that holds btnDismiss. The ternary turns a timeout
        // into null, so the assertNotNull below reports it.
        Dialog welcome = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnDismiss) != null, 20000) ? ShadowDialog.getLatestDialog() : null;
        assertNotNull("no pop-up after log in", welcome);
        settle();
        assertUsable(welcome.getWindow().getDecorView(), "the log-in pop-up");
        touch(welcome.getWindow().getDecorView(), welcome.findViewById(R.id.btnDismiss));
        // Dismissing the pop-up leads Login to start Home, which next waits up to 5 s to see.
        HomeMainActivity home = open(next(login, 5000), HomeMainActivity.class);
        // The loop ends on tabHome. Each tap must leave its own tab selected before the screen is
        // checked.
        for (int tab : new int[] {R.id.tabWallet, R.id.tabActivities, R.id.tabAccount, R.id.tabHome}) {
            tap(home, tab);
            settle();
            assertTrue("tab not shown: " + name(home.findViewById(tab)), home.findViewById(tab).isSelected());
            assertUsable(home.getWindow().getDecorView(), "Home, tab " + name(home.findViewById(tab)));
        }
    }

    /**
     * Precondition: intent is non-null and targets screen. Building the activity from that intent
     * passes its extras on, and settle runs before the checks so frames and replies from
     * background threads have landed.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> screen) throws InterruptedException {
        assertNotNull("no screen opened, " + screen.getSimpleName() + " expected", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        assertUsable(activity.getWindow().getDecorView(), screen.getSimpleName());
        return activity;
    }

    /** Moves the clock (the frames with it) until the condition holds; false after timeoutMillis. */
    private static boolean until(java.util.function.BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // The timeout is measured in wall time, while each turn moves the looper's clock 50 ms.
        // With 20 ms of sleep per turn, about 20 s of waiting can advance the app's clock by far
        // more than 20 s.
        for (long end = System.currentTimeMillis() + timeoutMillis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A one-element array carries the intent out of the lambda. getNextStartedActivity consumes
     * the intent, so it must be kept when it is first read.
     */
    private static Intent next(Activity activity, long timeoutMillis) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    /** Runs the screen's frames and what its threads answer for a while. */
    private static void settle() throws InterruptedException {
        // 15 turns of 100 ms advance the app's clock by 1.5 s. The 20 ms sleeps give the app's own
        // threads wall time to answer.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Touches the middle of the control as a finger would; the screen it opens, or null. */
    private static Intent tap(Activity activity, int id) throws InterruptedException {
        // 1100 ms puts this tap more than a second after any earlier one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));   // past the screens' double-tap guard
        View control = activity.findViewById(id);
        assertNotNull("no control " + id, control);
        touch(activity.getWindow().getDecorView(), control);
        return next(activity, 3000);
    }

    /**
     * The event goes to the window, not to the control, so the view hierarchy's hit-testing
     * decides who gets it, as with a finger. A view covering the control would take the touch. For
     * example, a control at 20,600 that is 320 by 48 px is touched at 180,624.
     */
    private static void touch(View window, View control) {
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        List<Boolean> reached = new ArrayList<>();
        View.AccessibilityDelegate spy = new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                reached.add(true);
            }
        };
        // Any accessibility event the control sends during the gesture (a click sends one) counts
        // as reaching it.
        control.setAccessibilityDelegate(spy);
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time; the up comes 50 ms later.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The delegate is removed so that later events cannot be counted.
        control.setAccessibilityDelegate(null);
        assertTrue("a touch at the middle of " + name(control) + " didn't reach it", !reached.isEmpty());
    }

    private static void type(Activity activity, int field, String text) throws InterruptedException {
        // The id names the custom field, and the EditText with id tEdt inside it takes the text.
        // It is touched first, as a finger would focus it. append keeps any text already there.
        EditText edit = activity.findViewById(field).findViewById(R.id.tEdt);
        touch(activity.getWindow().getDecorView(), edit);
        edit.append(text);
    }

    /** The controls and texts the code uses (app ids): none 0 px, none off the screen where it doesn't scroll. */
    private static void assertUsable(View root, String screen) {
        // check collects every fault instead of stopping at the first, so one failure lists them
        // all.
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    private static void check(View root, View view, List<String> faults) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // && binds tighter than ||. A view counts as used when it is clickable, editable, shows
        // non-empty text or holds a drawable.
        boolean used = view.hasOnClickListeners() || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        // getId() > 0 leaves out views without an id (NO_ID is -1). Requiring 0x7f in the top byte
        // keeps only the app's own resource ids, which leaves out framework ids.
        if (used && view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A zero-size view is reported only as 0 px, never also as off screen.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (!scrolls(view, false) && (at[0] < 0 || at[0] + view.getWidth() > root.getWidth())
                    || !scrolls(view, true) && (at[1] < 0 || at[1] + view.getHeight() > root.getHeight())) {
                // Each axis counts only when no ancestor scrolls along it. For example, a view at
                // y 700 that is 80 high ends at 780 in a root 740 high, which is a fault unless an
                // ancestor scrolls vertically.
                faults.add(name(view) + " is off the screen at " + at[0] + "," + at[1]);
            }
        }
        // The recursion reaches children even when their parent is not a used view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    private static boolean scrolls(View view, boolean vertically) {
        // The walk climbs until the parent is no longer a ViewGroup, that is, up to the view root.
        for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            ViewGroup group = (ViewGroup) parent;
            // Directions 1 and -1 test forward and back. A scroll container whose content fits in
            // it returns false both ways, so it does not excuse its children.
            if (vertically ? group.canScrollVertically(1) || group.canScrollVertically(-1)
                    : group.canScrollHorizontally(1) || group.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // getResourceEntryName throws Resources.NotFoundException for an id with no entry in the
        // resources.
        return view.getResources().getResourceEntryName(view.getId());
    }
}
