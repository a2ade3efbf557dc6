/*
 * A LiveData observer for GameActivity. It takes each new JSONObject value and hands it to the UI
 * thread inside a task chosen by type.
 */
package app.webview;

import androidx.lifecycle.Observer;

import app.tasks.JsonRunnableAlt;
import app.tasks.SwitchTaskA;

import com.bribemex.ui.game.GameActivity;

import org.json.JSONObject;

import app.util3.Intrinsics;

public final class GameObserver implements Observer {

    // Selects which task is posted to the UI thread
    public final int type;
    public final GameActivity activity;

    public GameObserver(GameActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Type 0 sends the value to SwitchTaskA with 6, and any other type sends it to
        // JsonRunnableAlt with 9. A value that is not a JSONObject fails the cast with a
        // ClassCastException.
        switch (this.type) {
            case 0: {
                GameActivity activity = this.activity;
                JSONObject it = (JSONObject) obj;
                int i = GameActivity.gameDefault;
                Intrinsics.f("this$0", activity);
                Intrinsics.e("it", it);
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // posts it.
                activity.runOnUiThread(new SwitchTaskA(activity, 6, it));
                return;
            }
            default: {
                GameActivity activity = this.activity;
                JSONObject it = (JSONObject) obj;
                int i = GameActivity.gameDefault;
                Intrinsics.f("this$0", activity);
                Intrinsics.e("it", it);
                activity.runOnUiThread(new JsonRunnableAlt(activity, 9, it));
                return;
            }
        }
    }
}
