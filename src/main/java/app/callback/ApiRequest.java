package app.callback;

/**
 * A request whose end is reported to its Callback. SwitchTaskA (kind 2) tells a SimpleCallback
 * that the request is over once the dialog (a PickerDialogFragment) that made it is set up.
 */
public final class ApiRequest {
    private ApiRequest() {
    }

    /** Told when a request ends. */
    public interface Callback {
    }

    /** A Callback that needs no result: only that the request is over. */
    public interface SimpleCallback extends Callback {
        void onCompleted();
    }
}
