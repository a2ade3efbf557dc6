/*
 * Shows one URL, passed in the "link" extra, inside an in-app WebView, or shows .ashx/.pdf links
 * in a separate PDF view, under a toolbar for back, forward, refresh, copy, open-in-browser and
 * share. onCreate inflates the binding and then calls setupWebView. setupWebView reads the extra,
 * configures the WebView, picks how to display the link, installs the chrome and view clients and
 * wires the toolbar. Links tapped inside the page go through handleUri, which opens document links
 * in another WebActivity and hands mailto: and tel: links to other apps. The clients keep
 * currentUrl, shareUrl, the title and the arrow states in step with the page, and the toolbar
 * actions read those fields.
 */
package com.bribemex.ui.web

import android.app.Activity
import android.content.ClipData
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.feo.bribemex.prd.R
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity
import com.bribemex.utils.getCmsText
import com.bribemex.utils.isNullOrEmptyText

import app.login.AppLog
import app.login.AppLogger
import app.login.DialogHelper

import app.pdf.WebPdfLoadTask

import app.binding.FragmentDocumentViewBinding

class WebActivity : BaseAppCompatActivity<EmptyViewModel>(),
    View.OnClickListener {

    /**
     * Elapsed-realtime of the last accepted toolbar tap. Every branch of onClick compares against
     * this one value, so the one-second guard is shared by all buttons rather than kept per
     * button.
     */
    private var lastClickTime: Long = 0
    private lateinit var extraParams: LinkedHashMap<Any?, Any>
    lateinit var binding: FragmentDocumentViewBinding
    /**
     * The URL from the "link" extra. It stays as received and decides in setupWebView whether the
     * PDF view, the Word viewer or the plain WebView shows the content.
     */
    var linkUrl: String? = ""
    /**
     * The URL that refresh, open-in-browser and share act on. The active client's onPageStarted
     * and onPageFinished update it, and so does handleUri when it opens a document.
     */
    var currentUrl: String? = ""
    /**
     * The address used by copy and shown as the title on refresh. It is the page URL with the
     * viewer prefix removed, so a Word document shows its own address rather than the viewer's.
     */
    var shareUrl: String? = ""
    var htmlContent: String? = ""
    /**
     * The last URL given to shouldOverrideUrlLoading. The clients set it just before calling
     * handleUri, so in that path it is the same link handleUri receives.
     */
    var lastOverrideUrl: String = ""

    init {
        extraParams = LinkedHashMap<Any?, Any>()
    }

    /**
     * Must run after onCreate has assigned binding. Any exception thrown here, including from
     * reading binding too early, is caught by the outer catch and only logged.
     */
    fun setupWebView() {
        try {

            // Without the extra, the three URL fields keep their initial values, and the
            // htmlContent branch below is tried instead.
            if (intent != null && intent.hasExtra("link")) {
                linkUrl = intent.getStringExtra("link")
                currentUrl = linkUrl
                shareUrl = linkUrl
            }

            binding!!.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            binding!!.webView.getSettings().setJavaScriptEnabled(true)
            binding!!.webView.getSettings().setDomStorageEnabled(false)
            binding!!.webView.getSettings().setAllowContentAccess(false)

            binding!!.webView.getSettings().setUseWideViewPort(false)
            binding!!.webView.getSettings().setBuiltInZoomControls(false)
            binding!!.webView.getSettings().setDisplayZoomControls(false)
            binding!!.webView.getSettings().setLoadWithOverviewMode(false)

            binding!!.webView.getSettings().setAllowFileAccess(false)
            binding!!.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
            binding!!.webView.setScrollbarFadingEnabled(true)
            binding!!.webView.getSettings().setSupportMultipleWindows(false)
            binding!!.webView.getSettings().setSupportZoom(false)

            // Cache, history and form data are cleared before the first load, so the arrow states
            // set just below reflect a fresh history.
            binding!!.webView.clearCache(true)
            binding!!.webView.clearHistory()
            binding!!.webView.clearFormData()
            // Full alpha marks an arrow that can be used and half alpha one that cannot. The same
            // pair of checks runs again after each finished page.
            if (binding!!.webView.canGoBack()) {
                binding!!.ivFirst.alpha = 1.0f
            } else {
                binding!!.ivFirst.alpha = 0.5f
            }
            if (binding!!.webView.canGoForward()) {
                binding!!.ivThird.alpha = 1.0f
            } else {
                binding!!.ivThird.alpha = 0.5f
            }
            if (!TextUtils.isEmpty(linkUrl)) {
                binding!!.tvTitle.text = linkUrl
                // This is a plain substring test on the whole URL. Both "file.ashx?id=5" and a
                // link whose query merely contains ".pdf" take this path: the WebView is hidden
                // and WebPdfLoadTask fills pdfView.
                if (linkUrl!!.contains(".ashx")
                    || linkUrl!!.contains(".pdf")
                ) {
                    binding!!.webView.visibility = View.GONE
                    binding!!.pdfView.visibility = View.VISIBLE
                    linkUrl?.let { WebPdfLoadTask(this@WebActivity, it).execute() }
                } else {
                    // Example: a path ending "report.docx" has the extension "docx", which starts
                    // with "doc", so the link goes to the viewer. A path ending "page.html" falls
                    // through to the plain load.
                    if (isWordDocument(Uri.parse(linkUrl))) {
                        // Word documents are shown through the Google Docs viewer
                        binding!!.webView.visibility = View.VISIBLE
                        binding!!.pdfView.visibility = View.GONE
                        binding!!.webView.loadUrl("https://docs.google.com/viewer?url=${linkUrl?.trim()}")

                    } else {
                        binding!!.webView.visibility = View.VISIBLE
                        binding!!.pdfView.visibility = View.GONE
                        linkUrl?.let { binding!!.webView.loadUrl(it) }
                    }
                }
            } else if (!isNullOrEmptyText(htmlContent)) {
                htmlContent?.let {
                    binding!!.webView.loadDataWithBaseURL("", it, "text/html", "UTF-8", null)
                }
            }

            try {

                binding!!.webView.webViewClient = object : WebViewClient() {
                    private var reloadedForEmptyTitle = false

                    override fun onReceivedSslError(
                        view: WebView,
                        handler: SslErrorHandler,
                        e: SslError
                    ) {
                        if (AppLog.logger == null) {
                            AppLog.logger = AppLogger()
                        }
                        val log = AppLog.logger as AppLogger
                        log.debug("onReceivedSslError 1 ", "")
                        var message = getString(R.string.ssl_error_found)
                        when (e.primaryError) {
                            SslError.SSL_UNTRUSTED -> {
                            }
                            SslError.SSL_EXPIRED -> {
                            }
                            SslError.SSL_IDMISMATCH -> {
                            }
                            SslError.SSL_NOTYETVALID -> {
                            }
                            SslError.SSL_DATE_INVALID -> {
                            }
                            SslError.SSL_INVALID -> {
                            }
                        }
                        // Every SSL error cancels the load, whatever its type. All branches of the
                        // when are empty, so the toast shows ssl_error_found in each case.
                        handler.cancel()
                        Toast.makeText(this@WebActivity, message, Toast.LENGTH_LONG).show()
                    }

                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        AppLog.logDebug("onPageStarted 1 ", "")

                        showProgress()
                        AppLog.logDebug("onPageStarted :", url)
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        AppLog.logDebug("onPageFinished 1 ", "")
                        AppLog.logDebug("onPageFinished 1 url --> ", url)

                        // Trace: the flag is false and the title is empty, so the flag becomes
                        // true and the page reloads. On the next finish the title is still empty,
                        // but the flag is now true, so the expression gives false and the bar is
                        // hidden. A page with a title always sets the flag to false.
                        reloadedForEmptyTitle = view.title == "" && !reloadedForEmptyTitle
                        if (reloadedForEmptyTitle) {
                            view.reload()
                        } else {
                            binding!!.progressBar.visibility = View.GONE
                            if (binding!!.webView.canGoBack()) {
                                binding!!.ivFirst.alpha = 1.0f
                            } else {
                                binding!!.ivFirst.alpha = 0.5f
                            }
                            if (binding!!.webView.canGoForward()) {
                                binding!!.ivThird.alpha = 1.0f
                            } else {
                                binding!!.ivThird.alpha = 0.5f
                            }
                        }
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        if (AppLog.logger == null) {
                            AppLog.logger = AppLogger()
                        }
                        val log = AppLog.logger as AppLogger
                        log.debug("shouldOverrideUrlLoading 1 ", "")
                        showProgress()
                        // Stored before handleUri runs, because handleUri copies this value into
                        // currentUrl and shareUrl for document links.
                        lastOverrideUrl = url
                        val uri = Uri.parse(url)
                        return handleUri(this@WebActivity, uri)
                    }
                }
            } catch (e: Exception) {
            }
            // The chrome client is not replaced later in setupWebView, so its progress handling
            // applies to every page this WebView loads.
            binding!!.webView.webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // For viewer pages the bar is not hidden at 100 and stays at 60. It is hidden
                    // instead by onPageFinished of the active client. Example: progress 100 on a
                    // viewer URL sets the bar to 60, and the bar stays visible until the page
                    // finishes.
                    if (newProgress == 100) {
                        if (!view.url?.contains("https://docs.google.com/viewer?url=")!!) {
                            binding!!.progressBar.visibility = View.GONE
                        }
                    }

                    val updateProgress = if (view.url?.contains("https://docs.google.com/viewer?url=")!!) 60 else newProgress
                    binding!!.progressBar.setProgress(updateProgress)

                }

                override fun onJsAlert(
                    view: WebView,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    AppLog.logInfo("mBinding.webView", "onJsAlert_result" + result)
                    AppLog.logInfo("mBinding.webView", "onJsAlert_message" + message)
                    AppLog.logInfo("mBinding.webView", "onJsAlert_url" + url)
                    // Only logs. Returning the superclass result keeps the default alert handling.
                    return super.onJsAlert(view, url, message, result)

                }
            }

            // This client replaces the one set above
            binding!!.webView.webViewClient = object : WebViewClient() {
                private var reloadedForEmptyTitle = false
                // handleUri returns true only for mailto: and tel: links, which stops the WebView
                // from loading them. For every other URL it returns false, and the WebView loads
                // the URL as well.
                override fun shouldOverrideUrlLoading(myWebView: WebView, url: String): Boolean {
                    showProgress()
                    lastOverrideUrl = url
                    if (AppLog.logger == null) {
                        AppLog.logger = AppLogger()
                    }
                    val log = AppLog.logger as AppLogger
                    log.debug("shouldOverrideUrlLoading 2 override_url ==> ", url)
                    return handleUri(this@WebActivity, Uri.parse(url))
                }


                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    AppLog.logDebug("onPageStarted 2 ", "")
                    AppLog.logDebug("onPageStarted 2 Title ==> ", view.title.toString())
                    AppLog.logDebug("onPageStarted 2 url ==> ", url)

                    showProgress()
                    // While the page loads, the title shows the raw URL with the viewer prefix
                    // included. onPageFinished replaces it with the stripped form.
                    binding!!.tvTitle.text = url
                    currentUrl = url
                    // Example: for a viewer page whose url parameter points at a.docx, shareUrl
                    // becomes the a.docx address alone.
                    shareUrl = url.replace("https://docs.google.com/viewer?url=", "")

                    AppLog.logInfo("mBinding.webView", "your current url when webpage loading.." + url)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // A page that finishes with an empty title is reloaded once with the bar shown
                    // again. The title, URLs and button states are updated only when a page with a
                    // title finishes.
                    reloadedForEmptyTitle = view.title == "" && !reloadedForEmptyTitle
                    if (reloadedForEmptyTitle) {
                        showProgress()
                        view.reload()
                    } else {
                        binding!!.tvTitle.text = url.replace("https://docs.google.com/viewer?url=", "")
                        binding!!.progressBar.visibility = View.GONE
                        // currentUrl keeps the viewer prefix, so refresh, open-in-browser and
                        // share act on the viewer page, while copy uses the document address from
                        // shareUrl.
                        currentUrl = url
                        shareUrl = url.replace("https://docs.google.com/viewer?url=", "")
                        if (binding!!.webView.canGoBack()) {
                            binding!!.ivFirst.alpha = 1.0f
                        } else {
                            binding!!.ivFirst.alpha = 0.5f
                        }
                        if (binding!!.webView.canGoForward()) {
                            binding!!.ivThird.alpha = 1.0f
                        } else {
                            binding!!.ivThird.alpha = 0.5f
                        }
                    }
                }
            }

            // The seven toolbar icons all route to onClick, which dispatches on the clicked view's
            // id.
            binding!!.ivSecond.setOnClickListener(this)
            binding!!.ivFirst.setOnClickListener(this)
            binding!!.ivThird.setOnClickListener(this)
            binding!!.ivFourth.setOnClickListener(this)
            binding!!.ivFifth.setOnClickListener(this)
            binding!!.ivSixth.setOnClickListener(this)
            binding!!.ivSeventh.setOnClickListener(this)

        } catch (e: Exception) {
            AppLog.logDebug("setupWebView", e.toString())
        }
    }

    /**
     * The binding has to be inflated and set as the content view before setupWebView, because
     * setupWebView reads it. lastOverrideUrl is reset so nothing from before carries into this
     * screen.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDocumentViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            lastOverrideUrl = ""
            setupWebView()
        } catch (e: Exception) {
        }
    }

    override fun getViewModelClass() = EmptyViewModel::class.java

    /**
     * Only shows the bar. It is hidden by onPageFinished, or by onProgressChanged at 100 on
     * non-viewer pages.
     */
    fun showProgress() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    /**
     * Each branch first applies the one-second guard. A dropped tap does not update lastClickTime,
     * so the window runs from the last accepted tap. Example: a tap accepted at 5000 ms, one at
     * 5800 is dropped, and one at 6100 is accepted.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    if (binding!!.webView.canGoBack()) {
                        binding!!.webView.goBack()
                    }
                }
            }

            R.id.ivRefresh -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Refresh loads currentUrl as a new navigation rather than calling reload, and
                    // resets the title to shareUrl.
                    if (!TextUtils.isEmpty(currentUrl)) {
                        currentUrl?.let { binding!!.webView.loadUrl(it) }
                        binding!!.tvTitle.text = shareUrl
                        showProgress()
                    }
                }
            }

            R.id.ivForward -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    if (binding!!.webView.canGoForward()) {
                        binding!!.webView.goForward()
                    }
                }
            }

            R.id.ivHome -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Ends the screen through the activity's back handling instead of moving back
                    // in the WebView history.
                    onBackPressed()
                }
            }

            R.id.ivCopy -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    (applicationContext.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                        // Copies shareUrl, so on a viewer page the clipboard gets the document's
                        // own address.
                        val clip = ClipData.newPlainText("", shareUrl)
                        setPrimaryClip(clip)
                        DialogHelper.showToast(
                            this@WebActivity,
                            getCmsText().alert_link_copied,
                            R.drawable.ic_success
                        )
                    }
                }
            }

            R.id.ivOpenBrowser -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    if (!isNullOrEmptyText(currentUrl)) {
                        // currentUrl may still carry the viewer prefix, in which case the external
                        // browser opens the viewer page.
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl))
                        startActivity(i)
                    }
                }
            }

            R.id.ivShare -> {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // Sends currentUrl as plain text, so a viewer page is shared with its
                        // prefix.
                        putExtra(Intent.EXTRA_TEXT, currentUrl)
                        type = "text/plain"
                    }
                    // The chooser lists the apps that accept a text/plain ACTION_SEND.
                    val shareIntent = Intent.createChooser(sendIntent, "Select App to Share")
                    startActivity(shareIntent)
                }
            }
        }
    }

    companion object {
        const val NO_FLAG = 0

        /** A Word document: the last path segment's extension starts with "doc" (.doc, .docs, .docx). */
        fun isWordDocument(uri: Uri): Boolean =
            uri.lastPathSegment?.substringAfterLast('.', "")?.startsWith("doc") == true

        /**
         * Decides how a URL from inside the page is handled, and returns true only when another
         * app has taken it. Any URL that contains ".ashx" or ".pdf" anywhere, even in its query,
         * or whose last path segment has an extension starting with "doc", starts a new
         * WebActivity with that URL as "link". The method then returns false,
         * so the WebView also goes on to load the URL itself.
         */
        fun handleUri(activity: WebActivity, uri: Uri): Boolean {
            activity.showProgress()

            if (AppLog.logger == null) {
                AppLog.logger = AppLogger()
            }
            val log = AppLog.logger as AppLogger
            log.debug("handleUri ==> ", uri.toString())
            if (uri.toString().contains(".ashx") || uri.toString().contains(".pdf") ||
                isWordDocument(uri)
            ) {
                // Documents open in a new screen of their own
                activity.currentUrl = activity.lastOverrideUrl
                // This screen's fields are pointed at the tapped document, so its toolbar acts on
                // that link, while the new WebActivity shows it.
                activity.shareUrl =
                    activity.lastOverrideUrl.replace("https://docs.google.com/viewer?url=", "")
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("link", uri.toString())
                activity.startActivity(intent)
                return false
            }

            // Mail and phone links are handed to other apps
            var intent: Intent? = null
            if (uri.toString().startsWith("mailto:")) {
                // ACTION_SENDTO with the mailto: URI opens a mail composer. If no app handles it,
                // the exception is only logged and true is still returned, so the WebView does not
                // load the link.
                intent = Intent(Intent.ACTION_SENDTO, uri)
                try { activity.startActivity(intent) } catch (e: ActivityNotFoundException) { AppLog.logDebug("handleUri", e.toString()) }
            } else if (uri.toString().startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. A missing dialer is logged in the same way as a missing mail app.
                intent = Intent(Intent.ACTION_DIAL, uri)
                try { activity.startActivity(intent) } catch (e: ActivityNotFoundException) { AppLog.logDebug("handleUri", e.toString()) }
            } else {
                return false
            }

            return true
        }
    }

    // Views found by id, cached by app.pdf.WebPdfLoadTask (the PDF view).
    val viewCache = LinkedHashMap<Int, View>()
}
