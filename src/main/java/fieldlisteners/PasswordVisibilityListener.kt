package fieldlisteners

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import com.bribemex.ui.common.CustomLoginEditTextNew

/**
 * The eye check box of a password field: checked shows the password, unchecked hides it again.
 * The cursor stays at the end of the text.
 */
class PasswordVisibilityListener(
    val field: CustomLoginEditTextNew,
    val context: Context
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val editText = field.editText ?: return
        editText.transformationMethod = if (isChecked) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        editText.setSelection(editText.text.length)
    }
}
