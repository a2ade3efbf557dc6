/*
 * Timer task that hands its Runnable to a Handler on each run, moving the work off the Timer's
 * background thread onto the handler's thread.
 */
package app.home;

import android.os.Handler;

import java.util.TimerTask;

import app.tasks.SwitchTaskB;

public final class HandlerPostTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public HandlerPostTask(Handler handler, SwitchTaskB task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        handler.post(task);
    }
}
