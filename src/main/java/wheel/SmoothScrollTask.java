/*
 * Snaps the wheel to the nearest item after a scroll. On its first run it works out the distance
 * to the nearest item boundary; each later run moves a tenth of what remains, at least 1 pixel,
 * and sends 1000 to redraw. When nothing remains it cancels itself and sends 3000 so the selection
 * gets reported.
 */
package wheel;

import com.bribemex.ui.common.TimeWheel.LoopView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final LoopView loopView;
    public int offset;
    public int remaining;
    public int step;

    public SmoothScrollTask(LoopView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        // on the first run, work out the distance to the nearest item boundary
        if (remaining == Integer.MAX_VALUE) {
            float itemHeight = (float) loopView.maxItemHeight * loopView.lineSpacingMultiplier;
            // Adding one item height keeps a small negative offset positive, e.g. height 50:
            // offset 130 gives 30, more than half, so remaining is +20; offset 110 gives 10, so
            // -10; offset -10 gives 40, so +10.
            int mod = (int) (((float) offset + itemHeight) % itemHeight);
            offset = mod;
            remaining = ((float) mod) > itemHeight / 2.0F ?
                    (int) (itemHeight - (float) mod) : -mod;
        }

        // A tenth of the rest, truncated: 20 gives 2; anything below 10 gives 0, which becomes ±1
        // below so the scroll still finishes.
        step = (int) (remaining * 0.1F);

        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // A run with nothing left moves nothing and only stops the task.
        if (Math.abs(remaining) <= 0) {
            loopView.cancelScheduledTask();
            loopView.handler.sendEmptyMessage(3000);
            return;
        }

        loopView.scrollOffset += step;
        loopView.handler.sendEmptyMessage(1000);
        remaining -= step;
    }
}
