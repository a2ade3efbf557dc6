package app.exceptions;

import com.bribemex.ui.base.BaseAppCompatActivity;

import app.dispatch.CallbackDispatcher;
import app.dispatch.ForwardingChangeCallback;
import app.permissions.PermissionResult;
import kotlin.jvm.functions.Function1;

/** Runtime-permission requests. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /**
     * Asks for the permissions and runs onGranted (with the ListChanges answer) once all are
     * granted. Listeners for other answers go on the returned result's dispatcher.
     */
    public static PermissionResult requestPermissions(BaseAppCompatActivity activity, String[] permissions, Function1 onGranted) {
        CallbackDispatcher dispatcher = new CallbackDispatcher(activity).request(permissions);
        dispatcher.preChangeListeners.add(new ForwardingChangeCallback(onGranted));
        dispatcher.ask();
        return new PermissionResult(dispatcher);
    }
}
