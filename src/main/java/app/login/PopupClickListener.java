/*
 * Handles the primary button of showPrimaryPopup. It closes the dialog unless the binding's
 * tvLblDes view is visible, and it forwards every click to the caller's listener when one was
 * given.
 */
package app.login;

import android.app.Dialog;
import android.view.View;

import app.binding.PaymentFormBinding;

import app.util3.Intrinsics;

public final class PopupClickListener implements android.view.View.OnClickListener {
    public final PaymentFormBinding binding;
    public final Dialog dialog;
    public final android.view.View.OnClickListener listener;

    public PopupClickListener(PaymentFormBinding paymentFormBinding, Dialog dialog, android.view.View.OnClickListener onClickListener) {
        this.binding = paymentFormBinding;
        this.dialog = dialog;
        this.listener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        PaymentFormBinding paymentFormBinding = this.binding;
        Dialog dialog = this.dialog;
        android.view.View.OnClickListener onClickListener = this.listener;
        Intrinsics.f("$binding", paymentFormBinding);
        Intrinsics.f("$dialog", dialog);
        // getVisibility() != 0 means INVISIBLE or GONE. For example, while tvLblDes is VISIBLE the
        // dialog stays open, but the listener still runs.
        if ((paymentFormBinding.tvLblDes.getVisibility() != 0) && dialog.isShowing()) {
            dialog.cancel();
        }
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
