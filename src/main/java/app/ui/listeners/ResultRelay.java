/*
 * Forwards each picker result, both the bundle and the FragmentResult as given, to the host
 * fragment's handleResult. Unlike ResultCloseListener, it keeps a null bundle as null and does not
 * finish the activity.
 */
package app.ui.listeners;

import app.callback.PickerDialogFragment;
import android.os.Bundle;

import app.callback.FragmentResult;
import app.util3.Intrinsics;

public final class ResultRelay implements PickerDialogFragment.ResultListener {
    public final ResultHostFragment fragment;

    public ResultRelay(ResultHostFragment resultHostFragment) {
        this.fragment = resultHostFragment;
    }

    @Override
    public final void onResult(Bundle requestData, FragmentResult fragmentResult) {
        ResultHostFragment fragment = this.fragment;
        int state = ResultHostFragment.defaultState;
        Intrinsics.checkParameter("this$0", fragment);
        fragment.handleResult(requestData, fragmentResult);
    }
}
