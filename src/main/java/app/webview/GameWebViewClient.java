/*
 * Controls page loading in GameActivity's WebView. It logs when pages start and finish, and it
 * hides the activity's imageView once a page finishes. It hands URLs that carry the
 * t=opennativebrowser marker to UtilsKt.openInBrowser instead of loading them. Both
 * shouldOverrideUrlLoading overloads run the same test, so the behaviour holds whichever one the
 * WebView calls.
 */
package app.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.ContentLayoutBinding;

import com.bribemex.ui.game.GameActivity;
import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

import app.util3.Intrinsics;

public final class GameWebViewClient extends WebViewClient {

    public final GameActivity activity;

    public GameWebViewClient(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView webView, String str) {
        Intrinsics.f("view", webView);
        Intrinsics.f("url", str);
        super.onLoadResource(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.f("view", view);
        Intrinsics.f("url", url);
        Log.d("WebView", "your current url when webpage loading.. finish" + url);
        // The binding is read from the activity when each page finishes, and the imageView is set
        // to GONE (8) after every finished page.
        ContentLayoutBinding contentLayoutBinding = this.activity.binding;
        if (contentLayoutBinding != null) {
            contentLayoutBinding.imageView.setVisibility(8);
            super.onPageFinished(view, url);
        } else {
            Intrinsics.l("mBinding");
            throw null;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        Intrinsics.f("view", view);
        Intrinsics.f("url", url);
        super.onPageStarted(view, url, bitmap);
        Log.d("WebView", "your current url when webpage loading.." + url);
    }

    // Links marked with t=opennativebrowser are opened outside the WebView
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request becomes the text "null", which lacks the marker, so it falls through to
        // super.
        String requestUrl = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        if (!StringsKt.contains(requestUrl, "t=opennativebrowser", false)) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        GameActivity gameActivity = this.activity;
        UtilsKt.openInBrowser(gameActivity, String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.f("view", view);
        Intrinsics.f("url", url);
        if (!StringsKt.contains(url, "t=opennativebrowser", false)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        GameActivity gameActivity = this.activity;
        UtilsKt.openInBrowser(gameActivity, url);
        return true;
    }
}
