package app.notifications.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bribemex.ui.notifications.NotificationDetailsActivity;
import com.bribemex.ui.web.WebActivity;

/**
 * Links tapped in a notification's message leave the message view, as on the mall pages: mail
 * links go to a mail app, phone links to the dialer, and any other link opens in WebActivity.
 */
public final class NotificationWebViewClient extends WebViewClient {
    public final NotificationDetailsActivity activity;

    public NotificationWebViewClient(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        Intent intent;
        if (url.startsWith("mailto:")) {
            intent = new Intent(Intent.ACTION_SENDTO, uri);
        } else if (url.startsWith("tel:")) {
            intent = new Intent(Intent.ACTION_DIAL, uri);
        } else {
            intent = new Intent(activity, WebActivity.class);
            intent.putExtra("link", uri.toString());
        }
        activity.startActivity(intent);
        return true;
    }
}
