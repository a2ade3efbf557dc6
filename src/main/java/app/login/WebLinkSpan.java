/*
 * A clickable span that opens SimpleWebActivity on a stored URL, titled with
 * UtilsKt.getCmsText().getContact_us(). It is drawn like the link in LinkClickableSpan.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.web.SimpleWebActivity;
import com.bribemex.utils.UtilsKt;

import app.util3.Intrinsics;

public final class WebLinkSpan extends ClickableSpan {
    /**
     * Holds the Activity passed to the constructor, so startActivity runs from an activity context
     * and needs no new-task flag.
     */
    public final Context context;
    public final String url;

    public WebLinkSpan(Activity activity, String str) {
        this.context = activity;
        this.url = str;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View textView) {
        Intrinsics.f("textView", textView);
        Intent intent = new Intent(this.context, (Class<?>) SimpleWebActivity.class);
        intent.putExtra("link", this.url);
        // The title is read when the link is tapped, not when the span is built.
        intent.putExtra("title", UtilsKt.getCmsText().getContact_us());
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
