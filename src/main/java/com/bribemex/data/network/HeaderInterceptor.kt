/*
 * OkHttp interceptor that stamps every outgoing request with a fixed set of headers, two of them
 * taken from shared preferences. The preference values are read once, when the interceptor is
 * constructed, so each instance keeps sending the tokens that were stored at that moment.
 * intercept only copies the request, sets the headers and passes the copy down the chain.
 */
package com.bribemex.data.network

import com.bribemex.ui.base.BaseApplication
import app.login.PreferencesProvider as PrefManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    /**
     * Null when BaseApplication.instance is null, which leaves both token fields below null as
     * well.
     */
    private val prefManager = BaseApplication.instance?.let {
        // Lazily create the shared PrefManager instance
        if (PrefManager.instance == null) {
            PrefManager.instance = PrefManager(it)
        }
        (PrefManager.instance as PrefManager).prefs
    }
    private val headerToken = prefManager?.getString("headerToken", "")
    private val deviceToken = prefManager?.getString("device-token", "")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original: Request = chain.request()
        // header() replaces any value already set under the same name, so these values override
        // headers added earlier to the request.
        val request: Request = original.newBuilder()
            .header("deviceType", "2")
            .header("appVersion", "1.11.1")
            .header("Content-Type", "application/json")
            .header("headerToken", headerToken.toString())
            .header("deviceToken", deviceToken.toString())
            .header("Asc.PosID", "App")
            .header("X-Requested-With", "XMLHttpRequest")
            .build()

        // Later interceptors and the network call see only the rebuilt request, never the
        // original.
        return chain.proceed(request)
    }
}
