package app.linkaccounts

import android.view.View
import com.bribemex.ui.linkAccounts.LinkAccountsActivity

/**
 * Close button of the failed Facebook-connect dialog (ResultDispatcher 14). Kind 1 ends the
 * third-party session the same way a failed login does.
 */
class LoginFailureListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as LinkAccountsActivity).onFailure()
        }
    }
}
