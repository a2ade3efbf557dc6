package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callback.ResultDispatcher

/**
 * A launcher's result callback typed for StartActivityForResult; the work is ResultDispatcher's
 * for the same kind (20: UseVouchersConfirmationActivity's barcode screen closing with RESULT_OK
 * closes the confirmation too).
 */
class LauncherResultCallback(kind: Int, target: Any?) : ActivityResultCallback<ActivityResult> {

    private val dispatcher = ResultDispatcher(kind, target)

    override fun onActivityResult(result: ActivityResult) {
        dispatcher.onActivityResult(result)
    }
}
