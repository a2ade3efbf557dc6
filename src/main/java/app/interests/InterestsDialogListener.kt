package app.interests

import android.view.View
import app.login.UserSession
import com.google.gson.Gson
import com.bribemex.data.model.MyProfileResponse
import com.bribemex.ui.changeInterests.ChangeInterestsActivity
import com.bribemex.ui.changeInterests.ChangeInterestsViewModel

/**
 * Close button of the "interests updated" dialog (ResultDispatcher 10). Kind 1 stores the updated
 * profile and hands it to the screen's myProfileLiveData, whose observer closes the screen.
 */
class InterestsDialogListener(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = target as ChangeInterestsActivity
                val response = payload as MyProfileResponse
                val editor = activity.sharedPreferences?.SecureEditor()
                editor?.putEncryptedString("userData", Gson().toJson(response.result))
                editor?.apply()
                UserSession.firstName = response.result.name
                UserSession.surname = response.result.surname
                (activity.getViewModel() as ChangeInterestsViewModel).myProfileLiveData.value = response
            }
        }
    }
}
