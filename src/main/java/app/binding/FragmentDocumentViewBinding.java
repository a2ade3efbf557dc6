/*
 * Declares the views of a document screen that can show content in a PDFView or a WebView. It also
 * holds a title, seven image views and a progress bar. A generated subclass supplies all of them
 * through the constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentDocumentViewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final TextView tvTitle;
  public final ImageView ivFirst;
  public final ImageView ivSecond;
  public final ImageView ivThird;
  public final ImageView ivFourth;
  public final ImageView ivFifth;
  public final ImageView ivSixth;
  public final ImageView ivSeventh;
  public final PDFView pdfView;
  public final ProgressBar progressBar;
  public final WebView webView;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentDocumentViewBinding(Object _bindingComponent, View _root,
      TextView tvTitle, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth,
      ImageView ivFifth, ImageView ivSixth, ImageView ivSeventh, PDFView pdfView,
      ProgressBar progressBar, WebView webView) {
    // Zero local observable fields, so nothing in this binding is watched for changes.
    super(_bindingComponent, _root, 0);
    this.tvTitle = tvTitle;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.ivFifth = ivFifth;
    this.ivSixth = ivSixth;
    this.ivSeventh = ivSeventh;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public static FragmentDocumentViewBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates activity_web unattached. DataBindingUtil.inflate's generic result is cast to this
    // type, so that layout must produce a subclass of it or the call throws ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_web, null, false);
  }
}
