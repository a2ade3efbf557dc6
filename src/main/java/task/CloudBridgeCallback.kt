package task

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.cloudbridge.SettingsAPIFields
import com.facebook.internal.Logger

/**
 * Takes the answer of the "<app id>/cloudbridge_settings" Graph request (ModeDispatcher mode 3):
 * when the gateway is switched on, its endpoint, data set and access key go to the SDK, which
 * then also sends the app events there.
 */
class CloudBridgeCallback : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        val error = response.error
        if (error != null) {
            Logger.log(LoggingBehavior.APP_EVENTS, CloudBridgeSettings.TAG as String,
                " \n\nGraph Response Error: \n================\nResponse Error: %s\n\n ", error.toString())
            return
        }
        val settings = response.jsonObject?.optJSONArray("data")?.optJSONObject(0) ?: return
        val url = settings.optString(SettingsAPIFields.URL.rawValue)
        val datasetId = settings.optString(SettingsAPIFields.DATASETID.rawValue)
        val accessKey = settings.optString(SettingsAPIFields.ACCESSKEY.rawValue)
        val enabled = settings.optBoolean(SettingsAPIFields.ENABLED.rawValue, false)
        if (!enabled || url.isEmpty() || datasetId.isEmpty() || accessKey.isEmpty()) return
        Logger.log(LoggingBehavior.APP_EVENTS, CloudBridgeSettings.TAG as String,
            " \n\nGraph Response Received: \n================\n%s\n\n ", response.toString())
        AppEventsConversionsAPITransformerWebRequests.configure(datasetId, url, accessKey)
    }
}
