/*
 * Handler for messages from the wheel's scroll tasks: 1000 redraws the view, 2000 starts a smooth
 * scroll to the nearest item, and 3000 posts SelectedItemLogger 200 ms later when a listener is
 * set.
 */
package wheel;

import android.os.Handler;
import android.os.Message;

import com.bribemex.ui.common.TimeWheel.LoopView;

public final class WheelHandler extends Handler {
    public final LoopView loopView;

    public WheelHandler(LoopView loopView) {
        this.loopView = loopView;
    }

    public final void handleMessage(Message message) {
        if (message.what == 1000) {
            loopView.invalidate();
        }

        // 2000 comes from FlingTask when a fling has slowed down and 3000 from SmoothScrollTask
        // when the snap is done.
        if (message.what == 2000) {
            loopView.scheduleSmoothScroll();
        } else if (message.what == 3000) {
            LoopView view = loopView;

            // Without a listener the selection at the end of a scroll goes unreported.
            if (view.listener != null) {
                view.postDelayed(new SelectedItemLogger(view), 200L);
            }
        }

        super.handleMessage(message);
    }
}
