package park

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.login.AppLog
import app.login.AppLogger
import com.bribemex.ui.walletSFECarkPark.SFEParkActivity
import com.bribemex.ui.web.WebActivity

/**
 * The parking page's links: mail and phone links go to system apps, and any other link is passed
 * to WebActivity as "link", so the page itself never navigates away.
 */
class ParkWebViewClient(val activity: SFEParkActivity) : WebViewClient() {
    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        if (null == AppLog.logger) {
            AppLog.logger = AppLogger()
        }
        AppLog.logger!!.debug("SFEParkActivity :", url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        val intent = if (url.startsWith("mailto:")) {
            Intent(Intent.ACTION_SENDTO, uri)
        } else if (url.startsWith("tel:")) {
            Intent(Intent.ACTION_DIAL, uri)
        } else {
            Intent(activity, WebActivity::class.java).also { it.putExtra("link", uri.toString()) }
        }
        activity.startActivity(intent)
        return true
    }
}
