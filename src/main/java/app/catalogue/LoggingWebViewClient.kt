/*
 * Logs each page start and finish of a terms and conditions WebView. Non-empty URLs are passed to
 * TermsAndConditionActivity.handleLink. A page that finishes with an empty title is reloaded.
 * reloadedForEmptyTitle is the only state, and it carries over between successive onPageFinished
 * calls.
 */
package app.catalogue

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.login.AppLog
import app.login.AppLogger
import com.bribemex.ui.catalogueDetails.TermsAndConditionActivity

class LoggingWebViewClient constructor(private val activity: TermsAndConditionActivity) : WebViewClient() {
    private var reloadedForEmptyTitle = false

    override fun onPageFinished(view: WebView, str: String) {
        val str2 = "your current url when webpage loading.. finish" + str
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        AppLog.logger!!.info("mBinding.webView", str2)
        // An empty title is reloaded once, before super.onPageFinished runs.
        reloadedForEmptyTitle = view.title == "" && !reloadedForEmptyTitle
        // Trace: the first empty-title finish sets the flag to true and reloads. If the reload
        // also finishes empty, the flag flips to false and there is no reload. A third empty
        // finish reloads again. A titled page always sets the flag to false.
        if (reloadedForEmptyTitle) {
            view.reload()
        }
        super.onPageFinished(view, str)
    }

    override fun onPageStarted(view: WebView, str: String, bitmap: Bitmap?) {
        super.onPageStarted(view, str, bitmap)
        val str1 = "your current url when webpage loading.." + str
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        AppLog.logger!!.info("mBinding.webView", str1)
    }

    /**
     * Returning false lets the WebView load an empty URL itself. For every other URL, the result
     * of handleLink decides whether the WebView skips the load.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.length == 0) {
            return false
        }
        val key = TermsAndConditionActivity.DEFAULT_VALUE

        return TermsAndConditionActivity
            .handleLink(activity, Uri.parse(url))
    }
}
