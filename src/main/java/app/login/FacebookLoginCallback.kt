/*
 * Handles the result of a Facebook login. On success it turns on Graph API debug logging and
 * asynchronously requests the user's "me" profile, passing the extras bundle as the request
 * parameters. onFetchMe then builds login details from the response for the manager's callback.
 * Errors and cancellation go straight to that callback, and when the manager has no callback
 * nothing is reported.
 */
package app.login

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.GraphRequest
import com.facebook.LoggingBehavior
import com.facebook.login.LoginResult
import com.bribemex.data.model.UserLoginDetails

class FacebookLoginCallback(val helper: FacebookLoginManager,
                            val extras : Bundle) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        AppLog.logDebug("FacebookLoginHelper", "onSuccess")
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO)

        helper.callback?.apply {
            AppLog.logDebug("FacebookLoginHelper", "FACEBOOK Success")
        }

        result.accessToken.apply {
            // The response arrives later through the Graph request callback, so onFetchMe reads
            // the manager's callback at that time, not now.
            GraphRequest(this, "me", null, null,
                GraphRequest.Callback { response ->
                    onFetchMe(response, helper, result.accessToken)
                }
            ).apply {
                parameters = extras
                executeAsync()
            }
        }
    }

    override fun onError(error: FacebookException) {
        AppLog.logDebug("FacebookLoginHelper", "FACEBOOK Login Error Received")
        error.printStackTrace()
        helper.callback?.apply {
            onFailure()
        }
    }

    override fun onCancel() {
        AppLog.logDebug("FacebookLoginHelper", "FACEBOOK Login Cancel")
        helper.callback?.apply {
            onCancel()
        }
    }

    /**
     * Hands the fetched "me" profile to the screen as login details: the Facebook user id is the
     * provider key and the access token the provider access code. A failed fetch is a failure.
     */
    private fun onFetchMe(response: GraphResponse, helper: FacebookLoginManager, token: AccessToken) {
        // If the callback was cleared while the request was in flight, the response is dropped.
        val listener = helper.callback ?: return
        val me = response.jsonObject
        if (response.error != null || me == null) {
            listener.onFailure()
            return
        }
        val details = UserLoginDetails()
        // If the profile has no id, the token's user id is used.
        details.fbId = me.optString("id", token.userId)
        details.accessToken = token.token
        // The name falls back from first_name to name.
        details.name = me.optString("first_name", me.optString("name"))
        details.surname = me.optString("last_name")
        details.email = me.optString("email")
        // When externalAuth is null, these three assignments are skipped.
        details.externalAuth?.authProvider = "Facebook"
        details.externalAuth?.providerKey = details.fbId
        details.externalAuth?.providerAccessCode = token.token
        listener.onUserLogin(details)
    }
}
