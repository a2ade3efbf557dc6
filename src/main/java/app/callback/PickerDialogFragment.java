// Stand-in for the Facebook SDK's web dialog, which the minified build keeps under this name.
// Facebook's pages are not rebuilt: the dialog only reports back through its listener, and
// cancelling reports a cancellation.
package app.callback;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class PickerDialogFragment extends DialogFragment {
    public static final int defaultState = 0;

    public interface ResultListener {
        void onResult(Bundle values, FragmentResult error);
    }

    public ResultListener listener;

    /** Closes the dialog and tells the listener that the member cancelled. */
    public void cancel() {
        if (listener != null) {
            listener.onResult(null, new FragmentResult("User canceled log in."));
        }
        dismissAllowingStateLoss();
    }
}
