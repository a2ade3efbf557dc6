package app.home;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

import app.binding.HomeSubListBinding;

import app.util3.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Cancels the auto-slide timer when the user touches the banner pager
 * and passes the touch on to the pager.
 */
public final class BannerTouchListener implements View.OnTouchListener {

    /**
     * Both are read at touch time, not construction, so the listener sees whatever timer and
     * binding they hold then.
     */
    public final Ref.ObjectRef timerRef;
    public final Ref.ObjectRef headerRef;

    public BannerTouchListener(Ref.ObjectRef timerRef, Ref.ObjectRef headerRef) {
        this.timerRef = timerRef;
        this.headerRef = headerRef;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.f("$homeSliderBannerTimer", timerRef);
        Intrinsics.f("$headerBinding", headerRef);
        Timer timer = (Timer) timerRef.element;
        Intrinsics.c(timer);
        // Cancels auto-sliding for this row on any touch; nothing here restarts it.
        timer.cancel();
        ((HomeSubListBinding) headerRef.element).vpSlider.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
