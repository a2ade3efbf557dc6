package profile

import android.app.Activity.RESULT_OK
import android.view.View
import app.login.UserSession
import com.google.gson.Gson
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.ui.updateDOB.UpdateDOBActivity

/**
 * Close button of the "profile updated" dialog (ResponseDispatcher 22). Kind 2 stores the updated
 * profile and returns RESULT_OK to the profile screen, which then shows the new date of birth.
 */
class ProfileActionHandler(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val activity = target as UpdateDOBActivity
                val response = payload as MyProfileResponse
                val editor = activity.sharedPreferences?.SecureEditor()
                editor?.putEncryptedString("userData", Gson().toJson(response.result))
                editor?.apply()
                UserSession.firstName = response.result.name
                UserSession.surname = response.result.surname
                activity.setResult(RESULT_OK)
                activity.finish()
            }
        }
    }
}
