/*
 * A ClickableSpan bound to the change-email screen. A tap starts ContactUsActivity with isFrom
 * "isLogin" and isFromMall false, then slides it in from the right. The span is drawn underlined,
 * bold and in btnColor.
 */
package spans;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.changeEmail.ChangeEmailActivity;
import com.bribemex.ui.contactUs.ContactUsActivity;

/**
 * Link in the change-email screen's "email already exists" error: it opens Contact us for a
 * signed-in member, as the payment screen's contact link does.
 */
public final class EmailExistsSpan extends ClickableSpan {
    public final ChangeEmailActivity activity;

    public EmailExistsSpan(ChangeEmailActivity changeEmailActivity) {
        this.activity = changeEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ContactUsActivity.class);
        intent.putExtra("isFrom", "isLogin");
        intent.putExtra("isFromMall", false);
        activity.startActivity(intent);
        // This must follow startActivity directly, so that it applies to the transition that call
        // starts.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // super sets the paint's link colour and underline, so the colour set after it replaces
        // that link colour.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(androidx.core.content.ContextCompat.getColor(activity, R.color.btnColor));
    }
}
