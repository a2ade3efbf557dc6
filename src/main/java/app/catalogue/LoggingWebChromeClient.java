/*
 * Logs the result, message and URL of each JavaScript alert under one tag, then leaves handling of
 * the alert to WebChromeClient's default; progress updates are dropped.
 */
package app.catalogue;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.login.AppLog;

/**
 * Custom WebChromeClient that logs JavaScript alerts
 */

public final class LoggingWebChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        AppLog.logInfo("mBinding.webView", "onJsAlert_result" + result);
        AppLog.logInfo("mBinding.webView", "onJsAlert_message" + message);
        AppLog.logInfo("mBinding.webView", "onJsAlert_url" + url);
        // Returning the superclass value keeps the default alert behaviour instead of reporting
        // the alert as handled here.
        return super.onJsAlert(webView, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Progress updates are ignored.
    }
}
