/*
 * Drives the app's launch in Robolectric. Each test builds SplashActivity, waits through
 * StartDriver for the intent it starts, and checks which screen that intent targets. The first
 * test follows a first run through the tutorial to landing, and the third seeds a signed-in member
 * and expects home. The second empties the settings' landing_data and checks that the mall list
 * still reaches the preferences.
 */
package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.time.Duration;
import app.login.PreferencesProvider;
import app.login.SecureSharedPreferences;
import com.bribemex.ui.home.HomeMainActivity;
import com.bribemex.ui.landing.LandingActivity;
import com.bribemex.ui.splash.SplashActivity;
import com.bribemex.ui.tutorial.TutorialActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The start: Splash asks stubs/backend for its settings and mall list, then routes as its code says. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void startBackend() throws Exception {
        StartDriver.backend();
        // PreferencesProvider.instance is static, so it would outlive a test within the same JVM;
        // clearing it keeps one test's provider from reaching the next.
        PreferencesProvider.instance = null;
    }

    @Test
    public void firstRunGoesToTheTutorialThenLanding() throws Exception {
        // setup() takes the activity through create, start and resume, as a launch would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to 20000 ms; a null result means Splash started nothing in that time.
        Intent next = StartDriver.awaitNextActivity(splash, 20000);
        assertNotNull("Splash routed nowhere", next);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        // Building from the caught intent gives the tutorial whatever extras Splash put on it.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        // The screen ignores taps in the first second after the phone starts, as a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tutorial.binding.getStartedButton.performClick();
        Intent landing = StartDriver.awaitNextActivity(tutorial, 5000);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
    }

    @Test
    public void settingsWithoutLandingImagesStillStoreTheMallList() throws Exception {
        // The edit goes into the backend's settings state before Splash is built, so the settings
        // Splash requests carry an empty landing_data array.
        StartDriver.freshBackend().state("settings").getAsJsonObject().add("landing_data", new com.google.gson.JsonArray());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reads the same store the app writes, through a provider built on the application
        // context.
        SecureSharedPreferences prefs = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        // the mall list's observer runs as the main looper turns
        assertTrue(StartDriver.awaitCondition(() -> prefs.getString("mallList", "").contains("mall_name"), 20000));
        StartDriver.freshBackend();
    }

    @Test
    public void signedInLaunchGoesHome() throws Exception {
        // The token comes from the backend for member BM0001, so it is one the backend will
        // accept.
        String token = StartDriver.backend().issueToken("BM0001");
        SecureSharedPreferences prefs = new PreferencesProvider(RuntimeEnvironment.getApplication()).prefs;
        // The inner-class syntax ties the editor to this prefs object, so commit() writes into
        // that store.
        SecureSharedPreferences.SecureEditor editor = prefs.new SecureEditor();
        editor.putEncryptedBoolean("isShowTutorial", false);
        editor.putEncryptedString("headerToken", token);
        // Both values are committed before Splash is built, so they are already stored when Splash
        // reads them at launch.
        editor.commit();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = StartDriver.awaitNextActivity(splash, 20000);
        assertNotNull("Splash routed nowhere", next);
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
