package com.bribemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.login.PreferencesProvider;
import com.bribemex.ui.common.CustomLoginEditTextNew;
import com.bribemex.ui.common.TimeWheel.LoopView;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.splash.SplashActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/** Contact us: the mall is picked on the wheel; the field shows the mall the wheel stopped at. */
@RunWith(RobolectricTestRunner.class)
// The wheel sizes its rows from the font's measured text, which needs real text metrics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactUsMallPickerTest {
    @Test
    public void theWheelsSettledMallFillsTheField() throws Exception {
        // Splash stores the backend's mall list, which Contact us offers.
        PreferencesProvider.instance = null;
        StartDriver.backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(StartDriver.awaitNextActivity(splash, 20000));

        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        CustomLoginEditTextNew mallField = (CustomLoginEditTextNew) contactUs.binding.rvType;
        mallField.getEditText().performClick();
        LoopView wheel = contactUs.mallPopup.loopView;

        // Finger up by one row, then let go: the wheel snaps and reports the row between its dividers.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 1080, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888));
        int row = (int) (wheel.lineSpacingMultiplier * wheel.maxItemHeight);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 500, 300 - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 500, 300 - row, 0));
        // The snap runs on the wheel's own thread; frames are drawn until it has been done a while.
        for (int i = 0, quiet = 0; i < 250 && quiet < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            wheel.draw(canvas);
            quiet = wheel.scrollFuture == null ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        contactUs.mallPopup.dismiss();

        assertEquals(contactUs.mallNames.get(1), mallField.getEditText().getText().toString());
    }
}
