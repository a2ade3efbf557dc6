// Stand-in for the Facebook SDK's dialog host fragment, which the minified build keeps under this
// name: it ends its activity with the dialog's result.
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.callback.FragmentResult;

public class ResultHostFragment extends Fragment {
    public static final int defaultState = 0;

    /** RESULT_OK with the values, or RESULT_CANCELED when the dialog reported an error. */
    public void handleResult(Bundle values, FragmentResult error) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        if (values != null) {
            intent.putExtras(values);
        }
        activity.setResult(error == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}
