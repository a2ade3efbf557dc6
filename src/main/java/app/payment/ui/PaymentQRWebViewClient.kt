/*
 * Controls the WebView on the QR payment screen: page starts are logged, every link the user
 * follows is handed off instead of loading in place, and SSL errors stop the load. mailto: and
 * tel: links go to the system compose and dialer intents, and all other links open in WebActivity
 * under the "link" extra.
 */
package app.payment.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.feo.bribemex.prd.R
import com.bribemex.ui.purchase.PaymentQRActivity
import com.bribemex.ui.web.WebActivity
import app.login.AppLog
import app.login.AppLogger

class PaymentQRWebViewClient(private val paymentQRActivity: PaymentQRActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (AppLog.logger == null) {
            AppLog.logger = AppLogger()
        }
        val logger = AppLog.logger as AppLogger
        logger.debug("SFEParkActivity :", url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        val webIntent: Intent
        val strLink = uri.toString()
        if (strLink.startsWith("mailto:")) {
            webIntent = Intent(Intent.ACTION_SENDTO, uri)
            paymentQRActivity.startActivity(webIntent)
        } else if (strLink.startsWith("tel:")) {
            webIntent = Intent(Intent.ACTION_DIAL, uri)
            paymentQRActivity.startActivity(webIntent)
        } else {
            webIntent = Intent(paymentQRActivity, WebActivity::class.java)
            webIntent.putExtra("link", uri.toString())
            paymentQRActivity.startActivity(webIntent)
        }
        // Returning true tells the WebView the URL was handled, so the current page stays loaded
        // whichever branch ran.
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    /**
     * Every SSL error is treated the same way, whatever its kind, so nothing loads past a
     * certificate problem.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The load is cancelled and the message is shown.
        val message = paymentQRActivity.getString(R.string.ssl_error_found)
        error.primaryError
        handler.cancel()
        Toast.makeText(paymentQRActivity, message, Toast.LENGTH_LONG).show()
    }
}
