package fieldlisteners

import android.view.View
import com.bribemex.ui.common.CustomLoginEditTextNew

/** Focus in or out of a field with a rule set (setRules): redraw its state from all its rules. */
class RulesFocusListener(val field: CustomLoginEditTextNew) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        field.updateFocusState(field.validateAll())
    }
}
