/*
 * Builds and shows the app's dialogs from data-bound layouts. Most are popups on custom_popup that
 * fill one PaymentFormBinding with an icon, a title, a message and a button. There is also a
 * top-anchored toast-style dialog on custom_toast_view and a plain system Toast. Each popup method
 * creates a new Dialog, makes its window transparent and full size with a dim behind it, fills the
 * binding, attaches a click listener object to the button, and then shows the dialog. The error
 * and web popups can turn the words "contact us" in a fixed sentence into a link. Every method
 * that builds a Dialog catches and prints any exception instead of throwing it to the caller.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.binding.DismissableMessageBinding;
import app.binding.PaymentFormBinding;
import app.catalogue.DialogClickListener;
import app.signup.text.DatePickerOkListener;
import app.ui.clicks.ActionClickListener;
import app.ui.listeners.ClickDispatcher;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.base.BaseAppCompatActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;

import app.util3.Intrinsics;

public final class DialogHelper {

    /**
     * i chooses the line under the title: 1 shows the fixed "contact us" sentence as a link, and
     * any other value hides it. i2 is the drawable resource id for the logo. The button shows str
     * and gets an ActionClickListener built from the dialog, 4 and onClickListener.
     */
    public static void showErrorPopup(Context context, String title, int i, String msg, int i2, String str, android.view.View.OnClickListener onClickListener) {
        Intrinsics.f("buttonText", str);
        try {
            Intrinsics.c(context);
            Dialog dialog = new Dialog(context, R.style.LightDialogTheme);
            Window window = dialog.getWindow();
            Intrinsics.c(window);
            boolean showing = false;
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible, with
            // the dim around it.
            window.setBackgroundDrawable(new ColorDrawable(0));
            Window window2 = dialog.getWindow();
            Intrinsics.c(window2);
            // -1 is MATCH_PARENT for both width and height, so the dialog window covers the
            // screen.
            window2.setLayout(-1, -1);
            // Neither back nor a tap outside closes this popup.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window3 = dialog.getWindow();
            Intrinsics.c(window3);
            window3.getDecorView().setBackgroundResource(android.R.color.transparent);
            Window window4 = dialog.getWindow();
            Intrinsics.c(window4);
            // A dim amount of 0.8 darkens the screen behind strongly. showToast uses 0 to leave it
            // undimmed.
            window4.setDimAmount(0.8f);
            // The layout is inflated without a parent and left unattached, because setContentView
            // attaches it later. The cast below holds only if custom_popup's generated binding is
            // a PaymentFormBinding. Otherwise it throws, and the catch at the end swallows the
            // error.
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_popup, null, false);
            Intrinsics.e("inflate(\n               …      false\n            )", binding);
            final PaymentFormBinding paymentFormBinding = (PaymentFormBinding) binding;
            paymentFormBinding.ivLogo.setImageResource(i2);
            // The message goes into tvLblItem and the title into tvQuantity. showPrimaryPopup and
            // showPrompt hide tvLblItem instead.
            paymentFormBinding.tvLblItem.setText(msg);
            paymentFormBinding.tvQuantity.setText(title);
            if (i == 1) {
                // The span offsets below depend on this exact text. "contact us" starts at index
                // 42, and its 10 characters end before 52, so rewording the sentence means moving
                // both numbers.
                SpannableString spannableString = new SpannableString("Something went wrong. Please try again or contact us for assistance.");
                // "contact us" opens the contact screen
                spannableString.setSpan(new ClickableSpan() {
                    @Override // android.text.style.ClickableSpan
                    public void onClick(View textView) {
                        Intrinsics.f("textView", textView);
                        Intent intent = new Intent(context, (Class<?>) ContactUsActivity.class);
                        intent.putExtra("isFromMall", false);
                        intent.putExtra("isFrom", "isWithoutLogin");
                        context.startActivity(intent);
                    }

                    @Override // android.text.style.CharacterStyle
                    public void updateDrawState(TextPaint ds) {
                        Intrinsics.f("ds", ds);
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setFakeBoldText(true);
                        ds.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.btnColor));
                    }
                }, 42, 52, 33);
                paymentFormBinding.tvPaymentMethod.setText(spannableString);
                // Without LinkMovementMethod the TextView ignores taps on a ClickableSpan.
                // Highlight colour 0 keeps the tapped link from being shaded.
                paymentFormBinding.tvPaymentMethod.setMovementMethod(LinkMovementMethod.getInstance());
                paymentFormBinding.tvPaymentMethod.setHighlightColor(0);
            } else {
                // 8 is View.GONE, so the hidden sentence takes no space in the layout.
                paymentFormBinding.tvPaymentMethod.setVisibility(8);
            }
            paymentFormBinding.btnNext.setText(str);
            paymentFormBinding.btnNext.setOnClickListener(new ActionClickListener(dialog, 4, onClickListener));
            dialog.setContentView(paymentFormBinding.getRoot());
            // A Dialog created in this call is not showing yet, so each call that gets this far
            // reaches show.
            if (dialog.isShowing()) {
                showing = true;
            }
            if (!showing) {
                dialog.show();
            }
        } catch (Exception e) {
            // Any exception, such as a BadTokenException from show when the context's window is
            // gone, is printed here and not passed on.
            e.printStackTrace();
        }
    }

    /**
     * Shows a warning popup with str as its title and an optional message. The primary button uses
     * PopupClickListener, which reads tvLblDes's visibility at click time. tvLblDes itself gets a
     * DialogClickListener built from the dialog, 4 and null.
     */
    public static void showPrimaryPopup(BaseAppCompatActivity baseAppCompatActivity, android.view.View.OnClickListener onClickListener, String str, String message, String primaryButtonText) {
        Intrinsics.f("primaryButtonText", primaryButtonText);
        try {
            // The activity is the dialog's context, so the popup attaches to that activity's
            // window.
            Dialog dialog = new Dialog(baseAppCompatActivity, R.style.LightDialogTheme);
            Window window = dialog.getWindow();
            Intrinsics.c(window);
            boolean hasMessage = false;
            window.setBackgroundDrawable(new ColorDrawable(0));
            Window window2 = dialog.getWindow();
            Intrinsics.c(window2);
            window2.setLayout(-1, -1);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window3 = dialog.getWindow();
            Intrinsics.c(window3);
            window3.getDecorView().setBackgroundResource(android.R.color.transparent);
            Window window4 = dialog.getWindow();
            Intrinsics.c(window4);
            window4.setDimAmount(0.8f);
            final ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(baseAppCompatActivity), R.layout.custom_popup, null, false);
            Intrinsics.e("inflate(\n               …      false\n            )", binding);
            final PaymentFormBinding paymentFormBinding = (PaymentFormBinding) binding;
            paymentFormBinding.ivLogo.setImageResource(R.drawable.popup_warning);
            paymentFormBinding.tvQuantity.setText(str);
            // A null or empty message hides the message view (GONE). Any other message is shown
            // with visibility 0, which is VISIBLE. For example, "" hides the view and "Retry
            // later" shows it.
            if (message != null && message.length() != 0) {
                hasMessage = true;
            }
            if (hasMessage) {
                paymentFormBinding.tvPaymentMethod.setText(message);
                paymentFormBinding.tvPaymentMethod.setVisibility(0);
            } else {
                paymentFormBinding.tvPaymentMethod.setVisibility(8);
            }
            // This popup has no item line, so tvLblItem is hidden.
            paymentFormBinding.tvLblItem.setVisibility(8);
            paymentFormBinding.btnNext.setText(primaryButtonText);
            // The binding goes to the listener so it can check tvLblDes when the button is tapped,
            // not when the popup is built.
            paymentFormBinding.btnNext.setOnClickListener(new PopupClickListener(paymentFormBinding, dialog, onClickListener));
            paymentFormBinding.tvLblDes.setOnClickListener(new DialogClickListener(dialog, 4, null));
            dialog.setContentView(paymentFormBinding.getRoot());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Imitates a toast with a Dialog: no dim, top gravity, the DialogAnimation style and a dismiss
     * text. It is cancelable, so back closes it. i is the drawable resource id for the icon.
     */
    public static void showToast(Context context, String message, int i) {
        Intrinsics.f("message", message);
        try {
            Intrinsics.c(context);
            Dialog dialog = new Dialog(context, R.style.LightDialogTheme);
            Window window = dialog.getWindow();
            Intrinsics.c(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            Window window2 = dialog.getWindow();
            Intrinsics.c(window2);
            window2.getDecorView().setBackgroundResource(android.R.color.transparent);
            Window window3 = dialog.getWindow();
            Intrinsics.c(window3);
            // Dim 0 leaves the screen behind fully visible.
            window3.setDimAmount(0.0f);
            // custom_toast_view must generate a DismissableMessageBinding for the cast below to
            // succeed.
            final ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_toast_view, null, false);
            Intrinsics.e("inflate(\n               …      false\n            )", binding);
            DismissableMessageBinding dismissableMessageBinding = (DismissableMessageBinding) binding;
            dismissableMessageBinding.imageView.setImageResource(i);
            dismissableMessageBinding.messageText.setText(message);
            dismissableMessageBinding.dismissText.setOnClickListener(new DatePickerOkListener(dialog, null, 2));
            Window window4 = dialog.getWindow();
            Intrinsics.c(window4);
            // windowAnimations is written straight into the window's attributes object. That same
            // object is then changed and applied with setAttributes.
            window4.getAttributes().windowAnimations = R.style.DialogAnimation;
            WindowManager.LayoutParams attributes = window4.getAttributes();
            // 48 is Gravity.TOP, which places the message at the top of the screen.
            attributes.gravity = 48;
            // -3 is ~2, so this clears FLAG_DIM_BEHIND (0x2), which agrees with the zero dim
            // amount.
            attributes.flags &= -3;
            window4.setAttributes(attributes);
            dialog.setContentView(dismissableMessageBinding.getRoot());
            // Dismisses the toast after five seconds
            new Handler().postDelayed(new androidx.activity.KindRunnable(16, dialog), 5000L);
            // The Handler above takes the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread. The dismissal is posted before show,
            // so the five seconds count from that point.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same layout as showErrorPopup but with a fixed contact icon. When i is 1, the
     * "contact us" words open webviewURL in SimpleWebActivity through WebLinkSpan. The button uses
     * a DismissClickListener, which cancels the dialog and then calls clickDispatcher.
     */
    public static void showWebPopup(Activity activity, String str, int i, String msg, String str2, String webviewURL, ClickDispatcher clickDispatcher) {
        Intrinsics.f("buttonText", str2);
        Intrinsics.f("webviewURL", webviewURL);
        try {
            boolean showing = false;
            Intrinsics.c(activity);
            Dialog dialog = new Dialog(activity, R.style.LightDialogTheme);
            Window window = dialog.getWindow();
            Intrinsics.c(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            Window window2 = dialog.getWindow();
            Intrinsics.c(window2);
            window2.setLayout(-1, -1);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window3 = dialog.getWindow();
            Intrinsics.c(window3);
            window3.getDecorView().setBackgroundResource(android.R.color.transparent);
            Window window4 = dialog.getWindow();
            Intrinsics.c(window4);
            window4.setDimAmount(0.8f);
            final ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_popup, null, false);
            Intrinsics.e("inflate(\n               …      false\n            )", binding);
            final PaymentFormBinding paymentFormBinding = (PaymentFormBinding) binding;
            paymentFormBinding.ivLogo.setImageResource(R.drawable.ic_contact);
            paymentFormBinding.tvLblItem.setText(msg);
            paymentFormBinding.tvQuantity.setText(str);
            // The ternary reduces to i == 1, and any other value hides the sentence.
            if ((i == 1 ? 1 : 0) != 0) {
                SpannableString spannableString = new SpannableString("Something went wrong. Please try again or contact us on our website for assistance.");
                // The offsets are the same as in showErrorPopup, because only the words after
                // "contact us" differ, so the link still covers indexes 42 to 52.
                spannableString.setSpan(new WebLinkSpan(activity, webviewURL), 42, 52, 33);
                paymentFormBinding.tvPaymentMethod.setText(spannableString);
                paymentFormBinding.tvPaymentMethod.setMovementMethod(LinkMovementMethod.getInstance());
                paymentFormBinding.tvPaymentMethod.setHighlightColor(0);
            } else {
                paymentFormBinding.tvPaymentMethod.setVisibility(8);
            }
            paymentFormBinding.btnNext.setText(str2);
            // Type 0 is passed. The listener cancels the dialog first and then forwards the click,
            // so clickDispatcher runs with the dialog already closing. If clickDispatcher is null,
            // the button only closes the dialog.
            paymentFormBinding.btnNext.setOnClickListener(new DismissClickListener(dialog, clickDispatcher, 0));
            dialog.setContentView(paymentFormBinding.getRoot());
            if (dialog.isShowing()) {
                showing = true;
            }
            if (!showing) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a maintenance prompt: the warning icon, its title and its description. It has no
     * button; back closes it, and the screen stays where it was.
     */
    public static void showPrompt(Activity activity, String description, String title) {
        try {
            Intrinsics.c(activity);
            Dialog dialog = new Dialog(activity, R.style.LightDialogTheme);
            Window window = dialog.getWindow();
            Intrinsics.c(window);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setDimAmount(0.8f);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // The description always fills tvPaymentMethod, which stays visible even when the
            // description is null or empty, unlike the message in showPrimaryPopup.
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_popup, null, false);
            Intrinsics.e("inflate(\n               \u2026      false\n            )", binding);
            PaymentFormBinding paymentFormBinding = (PaymentFormBinding) binding;
            paymentFormBinding.ivLogo.setImageResource(R.drawable.popup_warning);
            paymentFormBinding.tvQuantity.setText(title);
            paymentFormBinding.tvPaymentMethod.setText(description);
            paymentFormBinding.tvLblItem.setVisibility(8);
            // With btnNext GONE, the popup has no click listener set on it.
            paymentFormBinding.btnNext.setVisibility(8);
            dialog.setContentView(paymentFormBinding.getRoot());
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows a short error message where no screen is at hand. */
    public static void showErrorToast(String message) {
        // Uses the application instance as context, so no Activity is needed, but
        // BaseApplication.instance must be set before the first call. Toast.makeText needs a
        // Looper thread, so call this on the main thread.
        android.widget.Toast.makeText(com.bribemex.ui.base.BaseApplication.instance, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
