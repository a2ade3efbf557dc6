/*
 * Holds the payment details views as final fields, each also published under one or two other
 * names that the payment QR screen and its callbacks read. The constructor assigns every widget
 * once and then copies the same references into the alias fields, so an alias and its source
 * always point at the same view. inflate creates the binding through DataBindingUtil from the
 * activity_payment layout without a parent.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class PaymentDetailsBindingBase extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView instructionsLabel;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView payWithinDate;

  @NonNull
  public final TextView payWithinLabel;

  @NonNull
  public final TextView payWithinText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalPaymentText;

  @NonNull
  public final WebView instructionsWebView;

  // The views above under the names the payment QR screen reads.
  public final TextView tvTotalAmountLabel;
  public final TextView tvPayWithin;
  public final TextView tvDownload;
  public final TextView tvInstructions;
  public final ShimmerFrameLayout qrShimmer;
  public final NestedScrollView llQrContent;
  public final TextView tvPayment;
  public final ImageView Tvswipe;
  public final ImageView lnrQrCode;
  // The same views under the names the payment QR callbacks read.
  public final NestedScrollView contentLayout;
  public final TextView tvPaymentMethod;
  public final WebView webView;
  public final TextView tvAmount;
  public final TextView tvDueDate;
  public final ImageView ivQrCode;

  public PaymentDetailsBindingBase(Object _bindingComponent, View _root,
      ImageView backIcon, ImageView qrImage, ImageView refreshIcon, NestedScrollView mainContent,
      ShimmerFrameLayout shimmerLayout, TextView downloadText, TextView instructionsLabel,
      TextView payWithinLabel, TextView totalAmountLabel, TextView payNow, TextView payWithinText,
      TextView payWithinDate, TextView titleText, TextView totalPaymentText,
      WebView instructionsWebView) {
    super(_bindingComponent, _root, 0);
    this.backIcon = backIcon;
    this.qrImage = qrImage;
    this.refreshIcon = refreshIcon;
    this.mainContent = mainContent;
    this.shimmerLayout = shimmerLayout;
    this.downloadText = downloadText;
    this.instructionsLabel = instructionsLabel;
    this.payWithinLabel = payWithinLabel;
    this.totalAmountLabel = totalAmountLabel;
    this.payNow = payNow;
    this.payWithinText = payWithinText;
    this.payWithinDate = payWithinDate;
    this.titleText = titleText;
    this.totalPaymentText = totalPaymentText;
    this.instructionsWebView = instructionsWebView;
    // Screen aliases: tvTotalAmountLabel is the amount label, tvPayWithin the pay-within text,
    // Tvswipe the back icon and lnrQrCode the refresh icon. Renaming or replacing a source field
    // means updating its aliases here too.
    this.tvTotalAmountLabel = totalAmountLabel;
    this.tvPayWithin = payWithinText;
    this.tvDownload = downloadText;
    this.tvInstructions = instructionsLabel;
    this.qrShimmer = shimmerLayout;
    this.llQrContent = mainContent;
    this.tvPayment = titleText;
    this.Tvswipe = backIcon;
    this.lnrQrCode = refreshIcon;
    // Callback aliases: mainContent gets its second alias here, payNow becomes tvPaymentMethod,
    // and totalPaymentText and payWithinDate become tvAmount and tvDueDate.
    this.contentLayout = mainContent;
    this.tvPaymentMethod = payNow;
    this.webView = instructionsWebView;
    this.tvAmount = totalPaymentText;
    this.tvDueDate = payWithinDate;
    this.ivQrCode = qrImage;
  }

  /**
   * Inflates with a null parent and attachToParent false, so the caller must add getRoot() to a
   * view hierarchy itself. The result is cast to this type, which relies on the layout's mapper
   * returning a PaymentDetailsBindingBase.
   */
  public static PaymentDetailsBindingBase inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.feo.bribemex.prd.R.layout.activity_payment, null, false);
  }
}
