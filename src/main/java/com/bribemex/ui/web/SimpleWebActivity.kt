/*
 * Shows a link passed in the intent. A URL whose text ends in .ashx or .pdf goes to a PDF view
 * through a load task, a .doc or .docs URL is loaded through the Google Docs viewer, and any other
 * URL is loaded into a WebView with storage, file access and zoom turned off. While a page loads,
 * the WebView is hidden and a progress bar fills; the WebView comes back once the chrome client
 * reports 100 or the view client reports a finished page. Link clicks inside the page go through
 * handleExternalUrl, which sends document links to WebActivity and mail and phone links to the
 * system, and lets the WebView load the rest. onCreate must bind the layout before initWebView
 * runs, since every step reads mBinding.
 */
package com.bribemex.ui.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.viewbinding.ViewBindings

import com.feo.bribemex.prd.R
import com.github.barteksc.pdfviewer.PDFView
import com.bribemex.ui.EmptyViewModel
import com.bribemex.ui.base.BaseAppCompatActivity

import app.login.AppLog
import app.login.AppLogger
import app.pdf.SimpleWebPdfLoadTask
import app.binding.MultiViewLayoutBinding

/**
 * getViewModelClass gives the base class EmptyViewModel; in this class viewModel is read only in
 * onResume, to track the FAQ screen.
 */
class SimpleWebActivity : BaseAppCompatActivity<EmptyViewModel>() {
    override fun getViewModelClass(): Class<EmptyViewModel> = EmptyViewModel::class.java

    /**
     * Stays empty unless the intent carries both "link" and "title"; when it is empty, initWebView
     * takes the htmlContent branch instead of loading a URL.
     */
    private var url: String = ""
    private var title: String = ""

    /**
     * Loaded as HTML only when url is empty and this string is non-empty.
     */
    private var htmlContent: String? = ""


    companion object {

        private val DEFAULT_FLAG = 0

        /**
         * The two web clients and the chrome client all call this to reveal the WebView that a
         * load hid; it only sets visibility, so calling it again in the same load changes nothing.
         */
        internal fun showWebView(activity: SimpleWebActivity) {
            activity.mBinding.webView.visibility = View.VISIBLE
        }

        internal fun handleExternalUrl(activity: SimpleWebActivity, uri: Uri): Boolean {
            // Holds the whole URL string, not just the scheme, so the prefix checks below match
            // "mailto:" or "tel:" at the very start.
            val scheme = uri.toString()
            var intent: Intent
            // Documents are opened in a separate web screen
            if ((uri.path ?: "").endsWith(".ashx") ||
                (uri.path ?: "").endsWith(".pdf") ||
                WebActivity.isWordDocument(uri)
            ) {
                // A failure to start WebActivity is swallowed, so the document is then neither
                // shown nor loaded here.
                try {
                    intent = Intent(activity, WebActivity::class.java)
                    intent.putExtra("link", uri.toString())
                    activity.startActivity(intent)
                } catch (e: Exception) {
                }
                // Returning true keeps this WebView from loading the document URL that
                // WebActivity opens.
                return true
            }
            // If building either intent throws, true is returned at once, so the link is neither
            // opened nor loaded in the WebView.
            if (scheme?.startsWith("mailto:") == true) {
                intent = try {
                    Intent(Intent.ACTION_SENDTO, uri)
                } catch (ex: Exception) {
                    return true
                }
            } else if (scheme?.startsWith("tel:") == true) {
                intent = try {
                    Intent(Intent.ACTION_DIAL, uri)
                } catch (ex: Exception) {
                    return true
                }
            } else {
                // A URL this WebView loads hides it; it comes back only from onPageFinished or
                // when progress reaches 100.
                activity.mBinding.webView.visibility = View.GONE
                return false
            }
            // Opens the mail or dial app; an exception such as ActivityNotFoundException, when no
            // app handles the intent, is swallowed and true is still returned.
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
            }

            return true
        }
    }

    lateinit var mBinding: MultiViewLayoutBinding


    /**
     * Binds the layout by hand. Each required view is looked up in turn (pdfView, then progress,
     * then webView), and id tracks the one being looked for, so when a lookup returns null the
     * exception names that view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the root must be a LinearLayout because the binding casts it.
        val view = layoutInflater.inflate(R.layout.activity_simple_web, null, false)
        var id = R.id.pdfView
        val pdfView = ViewBindings.findChildViewById<PDFView>(view, R.id.pdfView)
        if (pdfView != null) {
            id = R.id.progress
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
            if (progress != null) {
                id = R.id.webView
                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                if (webView != null) {
                    mBinding = MultiViewLayoutBinding(view as LinearLayout, pdfView, progress, webView, 0)

                    setContentView(mBinding.root)
                    // Runs only after setContentView; an exception from it is dropped, so the
                    // screen stays open with whatever setup was done.
                    try {
                        initWebView()
                    } catch (e: Exception) {
                    }
                    return
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the first missing view's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Log tag for the first web client's onPageStarted.
     */
    internal val TAG = SimpleWebActivity::class.java.simpleName
    /**
     * Reads the extras, sets the toolbar, applies the settings, clears stored data, starts the
     * load, and then installs the chrome client and the web clients.
     */
    fun initWebView() {
        try {
            // Both extras must be present; with only one, url and title keep their empty defaults
            // and the toolbar gets an empty title.
            if (intent != null && intent.hasExtra("link") && intent.hasExtra("title")) {
                url = intent.getStringExtra("link")!!
                title = intent.getStringExtra("title")!!
            }
            setupToolbar(title)
            mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            mBinding.webView.settings.javaScriptEnabled = true

            mBinding.webView.settings.domStorageEnabled = false
            // false = Disable Local Storage
            mBinding.webView.settings.allowContentAccess = false
            // false = Disable Content Access
            mBinding.webView.settings.useWideViewPort = false
            // false = Remove Wide View Mode
            mBinding.webView.settings.builtInZoomControls = false
            // false = disables Zoom Controls
            mBinding.webView.settings.displayZoomControls = false
            mBinding.webView.settings.loadWithOverviewMode = false
            // false = Remove Load OverView Mode
            mBinding.webView.settings.allowFileAccess = false
            // false = Disable File Access
            mBinding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            mBinding.webView.isScrollbarFadingEnabled = true
            mBinding.webView.settings.supportMultipleWindows = false
            mBinding.webView.settings.supportZoom = false
            // clearCache(true) also deletes the disk cache files, which are shared by the app's
            // WebViews, not only this one.
            mBinding.webView.clearCache(true)
            mBinding.webView.clearHistory()
            mBinding.webView.clearFormData()
            if (!TextUtils.isEmpty(url)) {
                // Hidden before any load so a half-drawn page is not seen; showWebView brings it
                // back.
                mBinding.webView.visibility = View.GONE
                // Unlike handleExternalUrl this tests the whole URL, not its path, so
                // "file.pdf?x=1" falls through to the plain loadUrl.
                if (url.endsWith(".ashx") || url.endsWith(".pdf")) {
                    mBinding.webView.visibility = View.GONE
                    mBinding.pdfView.visibility = View.VISIBLE
                    // The PDF view is made visible before the task runs; the task gets this
                    // activity and the URL.
                    SimpleWebPdfLoadTask(this, url).execute()
                } else if (url.endsWith(".doc") || url.endsWith(".docs")) {
                    mBinding.webView.visibility = View.VISIBLE
                    mBinding.pdfView.visibility = View.GONE
                    mBinding.webView.loadUrl("https://docs.google.com/viewer?url=" + url.trim())
                } else
                    mBinding.webView.loadUrl(url)
            } else if (!this.htmlContent.isNullOrEmpty() && this.htmlContent != null) {
                mBinding.webView.loadDataWithBaseURL(
                    "",
                    this.htmlContent,
                    "text/html",
                    "UTF-8",
                    null
                )
            }

            try {
                mBinding.webView.webViewClient = object : WebViewClient() {
                    // Trace: a first finish with an empty title sets this true and reloads; if the
                    // reload also ends with an empty title, it turns false and no reload follows;
                    // any titled page sets it false.
                    private var reloadedForEmptyTitle = false
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        val appLogger: AppLogger
                        // AppLog.logger is created on first use if it is still null; the later
                        // clients repeat this check.
                        if (AppLog.logger == null) {
                            AppLog.logger = AppLogger()
                            appLogger = AppLog.logger!!
                        } else {
                            appLogger = AppLog.logger!!
                        }
                        appLogger.logDebug(TAG, url)
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Both web clients route link clicks the same way; a true result stops
                        // this WebView from loading the URL.
                        return handleExternalUrl(this@SimpleWebActivity, Uri.parse(url))
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        // A page that finishes with an empty title is reloaded once instead of
                        // reported as done.
                        reloadedForEmptyTitle = view.title == "" && !reloadedForEmptyTitle
                        if (reloadedForEmptyTitle) {
                            view.reload()
                        }
                        showWebView(this@SimpleWebActivity)

                        super.onPageFinished(view, url)
                    }

                    override fun onReceivedSslError(
                        view: WebView,
                        handler: SslErrorHandler,
                        error: SslError
                    ) {
                        // The handler is cancelled and the message is shown.
                        val message = getString(R.string.ssl_error_found)
                        error.primaryError
                        handler.cancel()
                        Toast.makeText(this@SimpleWebActivity, message, Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
            }

            mBinding.webView.webChromeClient = object : WebChromeClient() {
                // Progress runs from 0 to 100; at 100 the WebView is shown and the bar hidden, and
                // the bar's value is still set afterward.
                override fun onProgressChanged(view: WebView, progress: Int) {
                    if (progress == 100) {
                        showWebView(this@SimpleWebActivity)
                        mBinding.progress.visibility = View.GONE
                    }
                    mBinding.progress.progress = progress
                }

                // Logs the alert's result, message and URL, then returns the default handling, so
                // the alert behaves as if it were not overridden.
                override fun onJsAlert(
                    view: WebView?,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    AppLog.logInfo("mBinding.webView", "onJsAlert_result$result")
                    AppLog.logInfo("mBinding.webView", "onJsAlert_message$message")
                    AppLog.logInfo("mBinding.webView", "onJsAlert_url$url")
                    return super.onJsAlert(view, url, message, result)
                }
            }
            // Replaces the client set above
            mBinding.webView.webViewClient = object : WebViewClient() {
                // Logs each page start at info level with the URL being loaded.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    val appLogger: AppLogger
                    if (AppLog.logger == null) {
                        AppLog.logger = AppLogger()
                        appLogger = AppLog.logger!!
                    } else {
                        appLogger = AppLog.logger!!
                    }
                    appLogger.logInfo(
                        "mBinding.webView",
                        "your current url when webpage loading.." + url
                    )
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The WebView is shown when a load finishes; a non-empty title is also logged.
                    if (view.title == "") {
                        showWebView(this@SimpleWebActivity)
                    } else {
                        val appLogger: AppLogger
                        if (AppLog.logger == null) {
                            AppLog.logger = AppLogger()
                            appLogger = AppLog.logger!!
                        } else {
                            appLogger = AppLog.logger!!
                        }
                        appLogger.logInfo(
                            "mBinding.webView",
                            "your current url when webpage loading.. finish" + url
                        )
                        showWebView(this@SimpleWebActivity)
                    }
                    super.onPageFinished(view, url)
                }

                // Same routing as the first client: document, mail and phone links leave this
                // WebView, and other URLs load here.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return handleExternalUrl(this@SimpleWebActivity, Uri.parse(url))

                }
            }

        } catch (e: Exception) {
        }

    }

    /**
     * Tracks Screen_FAQ each time the screen resumes, but only when the intent carries "link",
     * "title" and "faq"; the value of "faq" is not read.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (intent != null && intent.hasExtra("link") && intent.hasExtra("title") && intent.hasExtra(
                    "faq"
                )
            ) {
                viewModel.trackScreen("Screen_FAQ")
            }
        } catch (e: Exception) {
        }
    }


    // Views found by id, cached by app.pdf.SimpleWebPdfLoadTask (the PDF view).
    val viewCache = LinkedHashMap<Int, View>()
}
