package fieldlisteners

import android.view.View
import com.bribemex.ui.common.CustomLoginEditTextNew

/** Focus in or out of a field with one rule (setValidation, kind 0): redraw its state from that rule. */
class ValidationFocusListener(
    val field: CustomLoginEditTextNew,
    val rule: Int,
    val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> field.updateFocusState(field.validateRule(rule))
        }
    }
}
