/*
 * Shows a terms-and-conditions document for the session's terms URL, either as HTML in a WebView,
 * through an online viewer, or as a downloaded PDF. The constructor reads an HTML template from
 * secure preferences. onCreate binds the layout, merges the template with the URL, and picks the
 * display path from the suffix of the resulting string. handleLink sends document links to
 * WebActivity and mailto: and tel: links to system intents.
 */
package com.bribemex.ui.catalogueDetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.feo.bribemex.prd.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.web.WebActivity;
import com.bribemex.utils.UtilsKt;

import kotlin.text.StringsKt;

import app.login.SecureSharedPreferences;
import app.login.UserSession;

import java.util.LinkedHashMap;

import app.binding.ToolbarBinding;
import app.binding.CheckboxSelectionBinding;

import app.catalogue.LoggingWebChromeClient;
import app.catalogue.LoggingWebViewClient;
import app.catalogue.PdfDownloadTask;
import app.catalogue.TermsWebViewClient;

import app.util3.MiscUtils;

public final class TermsAndConditionActivity extends BaseAppCompatActivity<EmptyViewModel> {
   public static final int DEFAULT_VALUE;
   public CheckboxSelectionBinding mBinding;
   public LinkedHashMap cache;
   /**
    * Null when secure preferences are unavailable and empty when the key is absent; in either case
    * onCreate uses the bare URL as the content.
    */
   public final String htmlTemplate;
   /**
    * Starts empty and is replaced by UserSession.sessionTermsUrl in onCreate.
    */
   public String url;

   static {
      DEFAULT_VALUE = 0;
   }

   public TermsAndConditionActivity() {
      this.cache = new LinkedHashMap<>();
      SecureSharedPreferences preferences = UtilsKt.getSecureSharedPreferences();
      String template;
      // The template defaults to an empty string when the key is missing, but is null when no
      // preferences object exists.
      if(preferences != null) {
         template = preferences.getString("htmlFormatTemplate", "");
      } else {
         template = null;
      }

      this.htmlTemplate = template;
      this.url = "";
   }

   @Override
   public final Class<EmptyViewModel> getViewModelClass() {
      return EmptyViewModel.class;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View root = this.getLayoutInflater().inflate(R.layout.activity_terms_and_condition, null, false);
      // missingId tracks the view being looked up, and each successful lookup advances it to the
      // next ID. If any lookup returns null, the exception at the end therefore names the view
      // that was missing.
      int missingId = R.id.pdfView;
      PDFView pdfView = (PDFView)MiscUtils.findViewByIdDeep(root, R.id.pdfView);
      if(pdfView != null) {
         missingId = R.id.toolbar;
         View toolbarView = MiscUtils.findViewByIdDeep(root, R.id.toolbar);
         if(toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = R.id.view;
            View extraView = MiscUtils.findViewByIdDeep(root, R.id.view);
            if(extraView != null) {
               missingId = R.id.wvTNC;
               WebView webView = (WebView)MiscUtils.findViewByIdDeep(root, R.id.wvTNC);
               if(webView != null) {
                  this.mBinding = new CheckboxSelectionBinding((LinearLayout)root, pdfView, toolbarBinding, extraView, webView);
                  this.setContentView(this.mBinding.getRootLayout());
                  this.setupToolbar("");
                  this.url = UserSession.sessionTermsUrl;
                  // The isFromSFE extra decides whether mBinding.target is shown (0, VISIBLE) or
                  // removed from layout (8, GONE); when the extra is absent the target is hidden.
                  if(this.getIntent() != null) {
                     if(this.getIntent().getBooleanExtra("isFromSFE", false)) {
                        this.mBinding.target.setVisibility(0);
                     } else {
                        this.mBinding.target.setVisibility(8);
                     }
                  }

                  ((WebView)this.mBinding.label).getSettings().setJavaScriptEnabled(true);
                  ((WebView)this.mBinding.label).getSettings().setDomStorageEnabled(true);
                  ((WebView)this.mBinding.label).getSettings().setAllowContentAccess(false);
                  ((WebView)this.mBinding.label).getSettings().setAllowFileAccess(false);
                  ((WebView)this.mBinding.label).getSettings().setSupportZoom(false);
                  ((WebView)this.mBinding.label).clearCache(true);
                  String content = this.htmlTemplate;
                  boolean hasText;
                  // hasText is computed twice: first for the template, then again for the final
                  // content string.
                  if(content != null && content.length() > 0) {
                     hasText = true;
                  } else {
                     hasText = false;
                  }

                  // The template's "@@@" placeholder is replaced by the terms URL.
                  if(hasText == true) {
                     content = StringsKt.replace(this.htmlTemplate, "@@@", this.url, false);
                  } else {
                     content = this.url;
                  }

                  // With an empty template and a null URL, content is null and nothing is loaded,
                  // so the WebView stays blank.
                  if(content != null && content.length() > 0) {
                     hasText = true;
                  } else {
                     hasText = false;
                  }

                  if(hasText) {
                     // The case-sensitive suffix tests run on the final content, so with a
                     // non-empty template they match only if the template itself ends with a
                     // document suffix. For example, an empty template and a URL ending in
                     // terms.pdf give the content terms.pdf, which shows the PDF view and starts
                     // PdfDownloadTask. A template ending in </html> always renders as HTML.
                     if(!StringsKt.endsWith(content, ".ashx", false) && !StringsKt.endsWith(content, ".pdf", false)) {
                        // .doc and .docs go to the Google Docs viewer in the WebView, with the
                        // trimmed content as its url parameter; any other content is loaded as
                        // HTML markup with an empty base URL.
                        if(!StringsKt.endsWith(content, ".doc", false) && !StringsKt.endsWith(content, ".docs", false)) {
                           ((WebView)this.mBinding.label).loadDataWithBaseURL("", content, "text/html", "utf-8", null);
                        } else {
                           ((WebView)this.mBinding.label).setVisibility(0);
                           ((PDFView)this.mBinding.pdfView).setVisibility(8);
                           ((WebView)this.mBinding.label).loadUrl("https://docs.google.com/viewer?url=" + StringsKt.trim(content).toString());
                        }
                     } else {
                        ((WebView)this.mBinding.label).setVisibility(8);
                        ((PDFView)this.mBinding.pdfView).setVisibility(0);
                        (new PdfDownloadTask(this, content)).execute(new Void[0]);
                     }
                  }

                  ((WebView)this.mBinding.label).setWebViewClient(new LoggingWebViewClient(this));
                  ((WebView)this.mBinding.label).setWebChromeClient(new LoggingWebChromeClient());
                  ((WebView)this.mBinding.label).setWebViewClient(new TermsWebViewClient(this));
                  return;
               }
            }
         }
      }

      // Reached only when a lookup failed; getResourceName turns missingId into the resource name
      // used in the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Document links are opened in WebActivity; mailto: and tel: links are handed to the system.
   public static final boolean handleLink(TermsAndConditionActivity activity, Uri uri) {
      // A URI without a host is handled only when it is a mailto: or tel: link.
      String host = uri.getHost();
      // handled is never set to true, so the method returns true only from the mailto:/tel:
      // branch; document links start WebActivity yet still return false.
      boolean handled = false;
      if(host != null || StringsKt.startsWith(uri.toString(), "mailto:", false) || StringsKt.startsWith(uri.toString(), "tel:", false)) {
         // Matching uses contains rather than endsWith as in onCreate, so a document suffix
         // anywhere in the URI, such as in a query, sends it to WebActivity. A mailto: link that
         // contains .pdf goes there too.
         if(!StringsKt.contains(uri.toString(), ".ashx", false)
               && !StringsKt.contains(uri.toString(), ".pdf", false)
               && !StringsKt.contains(uri.toString(), ".doc", false)
               && !StringsKt.contains(uri.toString(), ".docs", false)) {
            Intent intent;
            // ACTION_SENDTO with a mailto: URI opens a mail composer; ACTION_DIAL opens the dialer
            // with the number filled in but does not place the call.
            if(StringsKt.startsWith(uri.toString(), "mailto:", false)) {
               intent = new Intent("android.intent.action.SENDTO", uri);
            } else {
               // Links other than mailto: and tel: are left unhandled and return false.
               if(!StringsKt.startsWith(uri.toString(), "tel:", false)) {
                  return handled;
               }
               intent = new Intent("android.intent.action.DIAL", uri);
            }
            activity.startActivity(intent);
            return true;
         }

         Intent intent = new Intent(activity, WebActivity.class);
         // WebActivity receives the full URI string under the extra key link.
         intent.putExtra("link", uri.toString());
         activity.startActivity(intent);
      }

      return handled;
   }
}
