/*
 * Drives the terms and conditions WebView. It logs each page start and passes non-empty URLs to
 * TermsAndConditionActivity.handleLink. A page that finishes with an empty title is reloaded once.
 * Any load that hits an SSL error is cancelled and a toast is shown. reloadedForEmptyTitle is the
 * only state, and it is shared across successive onPageFinished calls.
 */
package app.catalogue

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.login.AppLog
import app.login.AppLogger
import com.feo.bribemex.prd.R
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity

internal class TermsWebViewClient constructor(private val activity: TermsAndConditionActivity) : WebViewClient() {
    private var reloadedForEmptyTitle = false

    override fun onPageStarted(webView: WebView, str: String, bitmap: Bitmap?) {
        super.onPageStarted(webView, str, bitmap)
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        AppLog.logger!!.debug("SFEParkActivity :", str)
    }

    /**
     * Returning false lets the WebView load an empty URL itself. For other URLs, a true result
     * from handleLink stops the WebView from loading them.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        if (url.length == 0) {
            return false
        }
        val key = TermsAndConditionActivity.DEFAULT_VALUE

        return TermsAndConditionActivity
            .handleLink(activity, Uri.parse(url))
    }

    override fun onPageFinished(webView: WebView, str: String) {
        // A page that finishes with an empty title is reloaded once; a page that finishes with a
        // title allows the next empty title to be reloaded again.
        if (webView.title == "") {
            if (!reloadedForEmptyTitle) {
                reloadedForEmptyTitle = true
                webView.reload()
            }
        } else {
            reloadedForEmptyTitle = false
        }
        super.onPageFinished(webView, str)
    }

    override fun onReceivedSslError(
        webView: WebView,
        sslErrorHandler: SslErrorHandler,
        error: SslError
    ) {
        val message = activity.getString(R.string.ssl_error_found)

        val primaryError = error.primaryError
        // cancel() stops the failing load. The toast text comes from the ssl_error_found string
        // resource.
        sslErrorHandler.cancel()
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
