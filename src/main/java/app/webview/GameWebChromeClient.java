/*
 * A WebChromeClient for the game WebView. It ignores load progress and logs each JavaScript alert
 * before leaving it to the default handling.
 */
package app.webview;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util3.Intrinsics;

public final class GameWebChromeClient extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView view, int i) {
        Intrinsics.f("view", view);
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        Intrinsics.f("view", webView);
        Intrinsics.f("url", url);
        Intrinsics.f("message", message);
        Intrinsics.f("result", jsResult);
        // The JsResult is logged through its toString. super returns false, so the WebView shows
        // its own alert dialog and completes the result.
        Log.d("WebView", "onJsAlert_result=>" + jsResult);
        Log.d("WebView", "onJsAlert_message=>" + message);
        Log.d("WebView", "onJsAlert_url=>" + url);
        return super.onJsAlert(webView, url, message, jsResult);
    }
}
