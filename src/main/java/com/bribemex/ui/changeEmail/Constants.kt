package com.bribemex.ui.changeEmail

import android.os.Bundle
import com.bribemex.ui.base.BaseAppCompatActivity

/** Request codes of the change-email flow. */
object Constants {
    /** ChangeEmailActivity opens ValidatePinActivity for a result under this code. */
    const val CODE_RESULT_CHANGE_PASSWORD = 1007
}

/** Opens [activityClass] with [bundle] as its extras, for a result under [requestCode]. */
fun BaseAppCompatActivity<*>.launchActivityForResult(activityClass: Class<*>, bundle: Bundle, requestCode: Int) {
    @Suppress("DEPRECATION")
    startActivityForResult(android.content.Intent(this, activityClass).putExtras(bundle), requestCode)
}
