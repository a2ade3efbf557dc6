/*
 * A clickable text span that opens ContactUsActivity with isFrom set to "isWithoutLogin" and
 * isFromMall set to false. It is drawn as an underlined, fake-bold link in the btnColor colour.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.contactUs.ContactUsActivity;

import app.util3.Intrinsics;

public final class LinkClickableSpan extends ClickableSpan {
    public final Context context;

    public LinkClickableSpan(Context context) {
        this.context = context;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View textView) {
        Intrinsics.f("textView", textView);
        // The context must be able to start an activity. The extras match the span that
        // showErrorPopup builds inline.
        Intent intent = new Intent(this.context, (Class<?>) ContactUsActivity.class);
        intent.putExtra("isFrom", "isWithoutLogin");
        intent.putExtra("isFromMall", false);
        this.context.startActivity(intent);
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.f("ds", ds);
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
        ds.setColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.btnColor));
    }
}
