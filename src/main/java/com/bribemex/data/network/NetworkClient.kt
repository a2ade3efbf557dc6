package com.bribemex.data.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.login.DialogHelper
import app.login.LoadingDialog
import app.login.PreferencesProvider
import app.ui.clicks.ClickListener
import app.ui.listeners.ClickDispatcher
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.ui.base.BaseApplication
import com.bribemex.ui.landing.LandingActivity
import com.bribemex.ui.splash.SplashActivity
import com.feo.bribemex.prd.R
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit clients of the three backends (CRM, CMS, ORDER; base URLs in
 * res/values/backend.xml) and runs one call at a time for a [RequestListener]: the body comes
 * back as its JSON text, on the main thread. With showProgress a loading dialog covers the screen
 * while the call runs.
 */
class NetworkClient(val context: Context?, val showProgress: Boolean) {
    private var loadingDialog: LoadingDialog? = null

    /** CRM: the `api/...` paths. The member's bearer token goes along when one is stored. */
    fun initRetrofitClient(): ApiService = createService(R.string.crm_base_url, true)

    /** CMS: the kebab-case paths; the bearer token goes along too (get-header-token gives the member's session). */
    fun initCMSRetrofitClient(): ApiService = createService(R.string.cms_base_url, true)

    /**
     * The CMS client for the `settings` call, which comes before the server config is known.
     */
    fun initCMSRetrofitClient(isConfigCall: Boolean): ApiService = createService(R.string.cms_base_url, false)

    /** ORDER: voucher orders, order details and payments. */
    fun initOrderRetrofitClient(): ApiService = createService(R.string.order_base_url, false)

    private fun appContext(): Context = context?.applicationContext ?: BaseApplication.instance

    private fun createService(baseUrlId: Int, sendAuthorization: Boolean): ApiService {
        val builder = httpClient.newBuilder().addInterceptor(HeaderInterceptor())
        if (sendAuthorization) {
            builder.addInterceptor(Interceptor { chain ->
                val authorization = storedAuthorization()
                val request = chain.request()
                chain.proceed(
                    if (authorization.isNullOrEmpty()) request
                    else request.newBuilder().header("Authorization", authorization).build()
                )
            })
        }
        return Retrofit.Builder()
            .baseUrl(appContext().getString(baseUrlId))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /** The "Bearer ..." value that the login flows store under "Authorization". */
    private fun storedAuthorization(): String? {
        if (PreferencesProvider.instance == null) {
            PreferencesProvider.instance = PreferencesProvider(appContext())
        }
        return PreferencesProvider.instance!!.prefs.getString("Authorization", "")
    }

    /**
     * Runs the call. A 2xx answer goes to onSuccess as the JSON of its body; another answer goes
     * to onError with the error body's text. A 401 (the session is no longer valid) and a call
     * that fails without an answer show an error dialog instead, whose button leads to the
     * landing screen or restarts the app.
     */
    fun performCall(call: Call<Any>, requestCode: Int, listener: RequestListener) {
        showLoading()
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val body = if (response.isSuccessful) Gson().toJson(response.body())
                else response.errorBody()?.string().orEmpty()
                mainHandler.post {
                    hideLoading()
                    when {
                        response.isSuccessful -> listener.onSuccess(requestCode, body)
                        response.code() == 401 -> showError(ClickListener(0, this@NetworkClient))
                        else -> listener.onError(requestCode, body)
                    }
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                mainHandler.post {
                    hideLoading()
                    showError(ClickDispatcher(1, this@NetworkClient))
                }
            }
        })
    }

    private fun showLoading() {
        val activity = context as? Activity ?: return
        if (!showProgress || activity.isFinishing) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingDialog = LoadingDialog(activity)
        } else {
            mainHandler.post { if (!activity.isFinishing) loadingDialog = LoadingDialog(activity) }
        }
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun showError(onClick: View.OnClickListener) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        DialogHelper.showErrorPopup(
            activity,
            activity.getString(R.string.error_oops),
            0,
            activity.getString(R.string.something_went_wrong),
            R.drawable.exclamation,
            activity.getString(R.string.ok),
            onClick
        )
    }

    companion object {
        private val httpClient = OkHttpClient()
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * The error dialog's button after a 401: the stored session is dropped and the landing
         * screen opens as the only screen.
         */
        @JvmStatic
        fun openLandingOnError(client: NetworkClient, view: View) {
            val activity = client.context as? Activity ?: return
            if (activity is BaseAppCompatActivity<*>) {
                activity.logout()
            } else {
                if (PreferencesProvider.instance == null) {
                    PreferencesProvider.instance = PreferencesProvider(client.appContext())
                }
                PreferencesProvider.instance!!.prefs.edit().remove("Authorization").apply()
                val intent = Intent(activity, LandingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }

        /**
         * The error dialog's button after a call that got no answer: the app starts again from
         * the splash screen.
         */
        @JvmStatic
        fun restartAfterFailure(client: NetworkClient, view: View) {
            val activity = client.context as? Activity ?: return
            val intent = Intent(activity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
