/*
 * One step of a wheel fling, run repeatedly by the scheduler. Each run moves scrollOffset by a
 * tick's worth of velocity, slows the velocity by 20 toward zero, pins the offset at the first or
 * last item when the wheel does not loop, and sends 1000 so the handler redraws. Once the speed is
 * 20 or less it cancels itself and sends 2000, which the handler turns into a smooth scroll to the
 * nearest item.
 */
package wheel;

import com.bribemex.ui.common.TimeWheel.LoopView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public float currentVelocity;
    public final float initialVelocity;
    public final LoopView loopView;

    public FlingTask(LoopView loopView, float velocity) {
        this.loopView = loopView;
        this.initialVelocity = velocity;
        // sentinel: the velocity is clamped and taken over on the first run
        this.currentVelocity = 2.14748365E9F;
    }

    @Override
    public final void run() {
        if (currentVelocity == 2.14748365E9F) {
            // The starting speed is capped at 2000 either way, e.g. 3500 becomes 2000 and -3500
            // becomes -2000.
            if (Math.abs(initialVelocity) > 2000.0F) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000.0F;
                } else {
                    currentVelocity = -2000.0F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }

        int scrollOffset;

        // A speed of 20 or less ends the fling and hands over to the smooth scroll.
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20.0F) {
            loopView.cancelScheduledTask();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            // Distance for 10 ms at this speed, truncated toward zero: 2000 gives 20 and 150 gives
            // 1. It is subtracted, so a negative velocity increases the offset.
            int v = (int) (((((float) 10) * currentVelocity) / 1000.0F));
            scrollOffset = loopView.scrollOffset - v;
            loopView.scrollOffset = scrollOffset;

            // without looping, bounce back at the first and the last item
            if (!loopView.isLoop) {
                float itemHeight = loopView.maxItemHeight * loopView.lineSpacingMultiplier;

                // Offset at which item 0 is reached, e.g. initPosition 3 with item height 50 gives
                // -150.
                int topLimitOffset = (int) (-loopView.initPosition * itemHeight);

                if (scrollOffset <= topLimitOffset) {
                    // After the slowdown below, 40 becomes 20, so the next run stops the fling and
                    // snaps from the pinned end.
                    currentVelocity = 40.0F;
                    loopView.scrollOffset = topLimitOffset;
                } else {
                    int itemCount = loopView.items.size() - 1;

                    // Offset at which the last item is reached, e.g. 10 items, initPosition 3 and
                    // height 50 give (9 - 3) * 50 = 300.
                    int bottomLimitOffset = (int) ((itemCount - loopView.initPosition) * itemHeight);

                    if (scrollOffset >= bottomLimitOffset) {
                        loopView.scrollOffset = (int) ((loopView.items.size() - 1 - loopView.initPosition) * itemHeight);
                        // Mirrors the top case: -40 becomes -20 after the slowdown, so the next
                        // run ends the fling.
                        currentVelocity = -40.0F;
                    }
                }
            }

            float dec = 20;

            // Speed moves toward zero by 20 per run; a capped 2000 reaches 20 after 99 runs if it
            // hits no end first.
            if (currentVelocity < 0.0F) {
                currentVelocity += dec;
            } else {
                currentVelocity -= dec;
            }

            // 1000 makes the handler invalidate the view so it redraws at the new offset.
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
