package observers

import androidx.lifecycle.Observer
import app.account.ViewClickListener
import app.login.DialogHelper
import app.login.SecureSharedPreferences
import com.bribemex.data.model.CmsLoginResponse
import com.bribemex.ui.login.LoginActivity
import com.feo.bribemex.prd.R

/**
 * The CMS login and the last step of a login on LoginActivity. Kind 0 stores the header token and
 * asks for the card (CallbackDispatcher 18);
 * kind 1 (device info updated) shows the success dialog, whose button (ViewClickListener 9) opens
 * Home or the interests screen.
 */
class LoginStateObserver(
    val activity: LoginActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as CmsLoginResponse
                val prefs = activity.sharedPreferences
                if (prefs != null) {
                    val headerToken = response.result.headerToken
                    val editor = prefs.delegate.edit()
                    editor.putString("headerToken", SecureSharedPreferences.encrypt(prefs, headerToken))
                    editor.apply()
                }
                activity.viewModel.repository.getCard2(activity, activity.viewModel.cardResponse)
            }
            else -> {
                DialogHelper.showErrorPopup(
                    activity,
                    activity.cmsTextTwo?.login_success_title,
                    0,
                    activity.cmsTextTwo?.login_success_desc,
                    R.drawable.success_tick,
                    activity.cmsText.close,
                    ViewClickListener(9, activity)
                )
            }
        }
    }
}
