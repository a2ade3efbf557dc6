package jobs;

import android.util.Log;

import java.util.List;

/**
 * A background job of the copied Facebook SDK code, queued on the SDK's executor: kind tells
 * which job, source and payload are its arguments. Kind 6 is handed the value and the item
 * maps of a task.SubmitTask; what the SDK did with them is not known, so the job only reports
 * what it was given.
 */
public final class FetchRunnable implements Runnable {
    private static final String TAG = "FetchRunnable";

    public final Object source;
    public final int kind;
    public final Object payload;

    public FetchRunnable(Object source, int kind, Object payload) {
        this.source = source;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        int items = payload instanceof List ? ((List<?>) payload).size() : 0;
        Log.d(TAG, "job " + kind + ": " + source + ", " + items + " items");
    }
}
