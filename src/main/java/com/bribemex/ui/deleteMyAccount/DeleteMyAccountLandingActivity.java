/*
 * Shows the landing screen that comes before account deletion. It displays a title, HTML content
 * in a WebView, a terms line with two tappable spans, and a checkbox. Texts come from the
 * configured delete-account texts read at construction, and the HTML is built from a template kept
 * in secure shared preferences. Checking the box swaps the disabled bar for btnVisible, whose tap
 * opens DeleteAccountActivity, and the back image calls onBackPressed. Both taps share a
 * one-second debounce in lastClickTime.
 */
package com.bribemex.ui.deleteMyAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.DeleteMyAccountLandingBinding;
import app.login.SecureSharedPreferences;
import androidx.viewbinding.ViewBindings;

import com.feo.bribemex.prd.R;
import com.bribemex.data.model.ConfigResponse;
import com.bribemex.ui.EmptyViewModel;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.utils.UtilsKt;

import span.PrivacyPolicySpan;
import span.TermsOfServiceSpan;
import kotlin.text.StringsKt;

public final class DeleteMyAccountLandingActivity extends BaseAppCompatActivity<EmptyViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreate before any listener is registered, so the listener callbacks below can
     * use it without a null check.
     */
    public DeleteMyAccountLandingBinding binding;
    public long lastClickTime = 0;

    public final String htmlTemplate;
    public final ConfigResponse.Result.DeleteAccount deleteAccountText;

    /**
     * Runs when the activity object is created, before onCreate. With no preferences, htmlTemplate
     * is null; with a missing key, it is the default "". Either case makes onCreate show the raw
     * content instead of the template.
     */
    public DeleteMyAccountLandingActivity() {
        SecureSharedPreferences preferences = UtilsKt.getSecureSharedPreferences();
        htmlTemplate = preferences != null ? preferences.getString("htmlFormatTemplate", "") : null;
        deleteAccountText = UtilsKt.getDeleteAccount();
    }

    @Override
    public final Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout's views; fails on the first required view that is missing.
        View view = getLayoutInflater().inflate(R.layout.activity_delete_my_account_landing, null, false);
        // missingId always holds the id being checked, so the exception below names the first view
        // that was not found.
        int missingId = R.id.btnVisible;
        LinearLayout btnVisible = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnVisible);
        if (btnVisible != null) {
            missingId = R.id.chDeleteContent;
            CheckBox chDeleteContent = (CheckBox) ViewBindings.findChildViewById(view, R.id.chDeleteContent);
            if (chDeleteContent != null) {
                missingId = R.id.ivPrevious;
                ImageView ivPrevious = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPrevious);
                if (ivPrevious != null) {
                    missingId = R.id.llBottom;
                    // llBottom and llMainView are only checked for presence; they are not passed
                    // into the binding.
                    if (ViewBindings.findChildViewById(view, R.id.llBottom) != null) {
                        missingId = R.id.llBtnDisable;
                        LinearLayout llBtnDisable = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBtnDisable);
                        if (llBtnDisable != null) {
                            missingId = R.id.llMainView;
                            if (ViewBindings.findChildViewById(view, R.id.llMainView) != null) {
                                missingId = R.id.tvBtnText;
                                TextView tvBtnText = (TextView) ViewBindings.findChildViewById(view, R.id.tvBtnText);
                                if (tvBtnText != null) {
                                    missingId = R.id.tvDeleteContent;
                                    TextView tvDeleteContent = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tvDeleteContent);
                                    if (tvDeleteContent != null) {
                                        missingId = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            missingId = R.id.wvDeleteContent;
                                            WebView wvDeleteContent = (WebView) ViewBindings.findChildViewById(view,
                                                    R.id.wvDeleteContent);
                                            if (wvDeleteContent != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                // Only reached when all ten looked-up views exist;
                                                // the root is then used directly as the content
                                                // view.
                                                binding = new DeleteMyAccountLandingBinding(root, btnVisible,
                                                        chDeleteContent, ivPrevious, llBtnDisable, tvBtnText,
                                                        tvDeleteContent, tvTitle, wvDeleteContent);
                                                setContentView(root);
                                                binding.title.setText(deleteAccountText.getDelete_title());
                                                binding.btnText.setText(deleteAccountText.getDelete_next_button_title());
                                                // This plain text is replaced a few lines below by
                                                // the same text with spans added.
                                                binding.deleteContent.setText(deleteAccountText.getDelete_terms_content());
                                                String str = deleteAccountText.getDelete_content_new();
                                                // Puts the content into the HTML template at its "@@@" placeholder.
                                                String updatedStr = (htmlTemplate != null && htmlTemplate.length() > 0)
                                                        ? StringsKt.replace(htmlTemplate, "@@@", str, false)
                                                        : deleteAccountText.getDelete_content_new();

                                                String termsAndConditionsLink = deleteAccountText.getDelete_terms_content();
                                                SpannableString spannableString = new SpannableString(termsAndConditionsLink);
                                                // The spans cover characters 91–95 (5 chars) and
                                                // 99–112 (14 chars), since the end index is
                                                // exclusive. They are set only when the terms text
                                                // is at least 113 characters long.
                                                if (spannableString.length() >= 113) {
                                                    // setSpan throws IndexOutOfBoundsException when an
                                                    // end index exceeds the text length, so the length
                                                    // check guards both calls. A 100-character terms
                                                    // text shows with no links at all.
                                                    spannableString.setSpan(new TermsOfServiceSpan(this), 91, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    spannableString.setSpan(new PrivacyPolicySpan(this), 99, 113, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }
                                                // Replaces the plain text set earlier with the same
                                                // characters, now carrying any spans.
                                                binding.deleteContent.setText(spannableString);
                                                // Without a link movement method, taps on the spans
                                                // in a TextView are not passed to them.
                                                binding.deleteContent.setMovementMethod(LinkMovementMethod.getInstance());
                                                // Stops the tapped span from being drawn with a
                                                // highlight background.
                                                binding.deleteContent.setHighlightColor(Color.TRANSPARENT);
                                                binding.checkBox.setOnCheckedChangeListener(this);
                                                binding.visibleButton.setOnClickListener(this);
                                                binding.previous.setOnClickListener(this);
                                                binding.webView.getSettings().setJavaScriptEnabled(true);
                                                // JavaScript is enabled just before loading, so
                                                // scripts in the HTML can run. The data is loaded as
                                                // text/html in UTF-8.
                                                binding.webView.loadDataWithBaseURL("", updatedStr, "text/html", "UTF-8", "");
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked shows the real next button and hides llBtnDisable. Because llBtnDisable gets no
        // click listener here, the flow can continue only after the box is checked.
        if (b) {
            binding.visibleButton.setVisibility(View.VISIBLE);
            binding.disabledButton.setVisibility(View.GONE);
        } else {
            binding.visibleButton.setVisibility(View.GONE);
            binding.disabledButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        Integer id = null;
        if (view != null) {
            id = view.getId();
        }
        if (id != null && id == R.id.btnVisible) {
            // Debounce: a tap less than 1000 ms after the last accepted tap on either button is
            // dropped.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // This activity is not finished, so backing out of DeleteAccountActivity returns to
            // this screen with its checkbox state.
            startActivity(new Intent(this, DeleteAccountActivity.class));
        } else if ((id != null && id == R.id.ivPrevious)) {
            // Shares lastClickTime with btnVisible, so a back tap right after opening the next
            // screen's tap is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        }
    }
}
