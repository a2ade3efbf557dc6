/*
 * Serves the web view in ParkingRatesActivity. Each page start is logged. Every followed link goes
 * to a mail app, the dialer or WebActivity instead of loading in place. An SSL error cancels the
 * load and shows a long toast.
 */
package app.webclients

import android.content.Intent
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
import com.bribemex.ui.malls.ParkingRatesActivity
import com.bribemex.ui.web.WebActivity

class ParkingRatesWebClient(val activity: ParkingRatesActivity) : WebViewClient() {
    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)

        // Creates the shared AppLogger only when none exists yet, then logs the starting URL under
        // a fixed tag.
        if (null == AppLog.logger) {
            AppLog.logger = AppLogger()
        }
        AppLog.logger!!.debug("SFEParkActivity :", url)

    }

    override fun shouldOverrideUrlLoading( view: WebView, request: String): Boolean {
        val uri = Uri.parse(request)
        // mailto: links go to ACTION_SENDTO and tel: links go to ACTION_DIAL. Anything else, such
        // as an https page, opens in WebActivity with the URL in the "link" extra.
        val intent = if (request.startsWith("mailto:")) {
            Intent(Intent.ACTION_SENDTO, uri)
        } else if (request.startsWith("tel:")) {
            Intent(Intent.ACTION_DIAL, uri)
        } else {
            Intent(activity, WebActivity::class.java)
                    .also { it.putExtra("link", uri.toString()) }
        }
        activity.startActivity(intent)
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The handler is cancelled and the message is shown.
        val message = activity.getString(R.string.ssl_error_found)
        error.primaryError
        // Cancelling makes the WebView stop this load rather than continue past the certificate
        // error.
        handler.cancel()
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
