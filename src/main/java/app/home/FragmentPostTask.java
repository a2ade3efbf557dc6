/*
 * Timer task that, on each run on the Timer's own thread, posts the callback to the fragment's
 * handler so it runs on that handler's thread.
 */
package app.home;

import androidx.activity.KindRunnable;

import com.bribemex.ui.home.HomeFragment;

import java.util.TimerTask;

public final class FragmentPostTask extends TimerTask {
    public final HomeFragment fragment;
    public final Runnable callback;

    public FragmentPostTask(HomeFragment fragment, KindRunnable callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void run() {
        fragment.handler.post(callback);
    }
}
