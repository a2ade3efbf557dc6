/*
 * On a picker result, finishes the host fragment's activity with RESULT_OK (-1) and the request
 * bundle copied into the intent extras. The FragmentResult argument is not used.
 */
package app.ui.listeners;

import app.callback.PickerDialogFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.callback.FragmentResult;
import app.util3.Intrinsics;

public final class ResultCloseListener implements PickerDialogFragment.ResultListener {
    public final ResultHostFragment fragment;

    public ResultCloseListener(ResultHostFragment resultHostFragment) {
        this.fragment = resultHostFragment;
    }

    @Override
    public final void onResult(Bundle requestData, FragmentResult fragmentResult) {
        ResultHostFragment fragment = this.fragment;
        int state = ResultHostFragment.defaultState;
        Intrinsics.checkParameter("this$0", fragment);
        Activity activity = fragment.getActivity();
        // A fragment with no activity attached makes the result a no-op.
        if (activity != null) {
            Intent intent = new Intent();
            // A null bundle is replaced by an empty one, so the returned intent always gets an
            // extras call.
            if (requestData == null) {
                requestData = new Bundle();
            }

            intent.putExtras(requestData);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
