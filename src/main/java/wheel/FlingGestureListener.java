/*
 * Gesture listener for the wheel view. A touch-down stops any running scroll task. A fling cancels
 * the current task and schedules a FlingTask with the vertical velocity, starting at once and
 * repeating every 20 ms on the view's scheduler, keeping its future in scrollFuture so a later
 * touch can cancel it.
 */
package wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bribemex.ui.common.TimeWheel.LoopView;

import java.util.concurrent.TimeUnit;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LoopView loopView;

    public FlingGestureListener(LoopView loopView) {
        this.loopView = loopView;
    }

    public final boolean onDown(MotionEvent motionEvent) {
        loopView.cancelScheduledTask();
        // Returning true marks the down event as consumed.
        return true;
    }

    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        loopView.cancelScheduledTask();
        // Only velocityY is passed on; horizontal motion has no effect on the wheel.
        loopView.scrollFuture = loopView.scheduler.scheduleWithFixedDelay(new FlingTask(loopView, velocityY), 0L, 20, TimeUnit.MILLISECONDS);
        return true;
    }
}
