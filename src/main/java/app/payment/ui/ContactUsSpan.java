/*
 * Clickable span, underlined and drawn bold, that opens the contact-us screen from the payment
 * landing activity with a slide-in transition.
 */
package app.payment.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.contactUs.ContactUsActivity;
import com.bribemex.ui.purchase.PaymentLandingActivity;

public final class ContactUsSpan extends ClickableSpan {
    public final PaymentLandingActivity activity;

    public ContactUsSpan(PaymentLandingActivity paymentLandingActivity) {
        this.activity = paymentLandingActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ContactUsActivity.class);
        // These extras tell ContactUsActivity where it was opened from: isFrom is set to isLogin
        // and isFromMall to false.
        intent.putExtra("isFrom", "isLogin");
        intent.putExtra("isFromMall", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The call to super applies ClickableSpan's default link colour and underline, and the
        // colour is then replaced with btnColor.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(androidx.core.content.ContextCompat.getColor(activity, R.color.btnColor));
    }
}
