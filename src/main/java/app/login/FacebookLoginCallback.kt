package app.login

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.login.LoginResult

class FacebookLoginCallback(val helper: FacebookLoginManager,
                            val extras : Bundle) : FacebookCallback<LoginResult> {
    /**
     * Starts a background fetch of the signed-in user's profile; its outcome goes to onFetchMe
     * rather than back through this callback.
     */
    override fun onSuccess(result: LoginResult) {
        AppLog.logDebug("FacebookLoginHelper", "onSuccess")
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO)

        helper.callback?.apply {
            AppLog.logDebug("FacebookLoginHelper", "FACEBOOK Success")
        }

        result.accessToken.apply {
            GraphRequest(this, "me", null, null,
                GraphRequest.Callback { response ->
                    onFetchMe(response, helper, result.accessToken)
                }
            ).apply {
                // The caller's extras become the request parameters, set before executeAsync so
                // they go out with the request.
                parameters = extras
                executeAsync()
            }
        }
    }

    override fun onError(error: FacebookException) {
        AppLog.logDebug("FacebookLoginHelper", "FACEBOOK Login Error Received")
        error.printStackTrace()
        helper.callback?.apply {
            // A null error message is reported as "Login Failed".
            onFailure(helper.loginRequestCode, error.message ?: "Login Failed")
        }
    }

    override fun onCancel() {
        AppLog.logDebug("FacebookLoginHelper", "FACEBOOK Login Cancel")
        helper.callback?.apply {
            onCancel(helper.loginRequestCode)
        }
    }

}
