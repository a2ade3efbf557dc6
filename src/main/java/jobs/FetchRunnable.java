package jobs;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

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
        if (kind == 3) {
            // Queued by SwitchTaskB (kind 1) with the application context and the app id: tells
            // Facebook that the app is installed (the SDK does it once per app id).
            FacebookSdk.publishInstallAsync((Context) source, (String) payload);
            return;
        }
        int items = payload instanceof List ? ((List<?>) payload).size() : 0;
        Log.d(TAG, "job " + kind + ": " + source + ", " + items + " items");
    }
}
