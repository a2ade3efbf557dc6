/*
 * Turns a piece of signup text into a tappable privacy-policy link. A tap starts WebActivity with
 * the privacy URL from the activity's aboutUs object in the "link" extra. The text is drawn
 * underlined, fake-bold and in the btnColor resource color. The held activity serves both as the
 * context for the intent and for the color lookup.
 */
package app.signup.text;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.signupStepTwo.SignupStepTwoActivity;
import com.bribemex.ui.web.WebActivity;

import app.util3.Intrinsics;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final SignupStepTwoActivity activity;

    public PrivacyLinkSpan(SignupStepTwoActivity signupStepTwoActivity) {
        this.activity = signupStepTwoActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View textView) {
        Intrinsics.f("textView", textView);
        Intent intent = new Intent(this.activity, WebActivity.class);
        // The privacy URL is fetched on each tap, so it follows later changes to aboutUs; aboutUs
        // must be non-null by then.
        intent.putExtra("link", this.activity.aboutUs.getPrivacy_url());
        this.activity.startActivity(intent);
    }

    @Override // android.text.style.CharacterStyle, android.text.style.ClickableSpan
    public void updateDrawState(TextPaint ds) {
        Intrinsics.f("ds", ds);
        // The superclass call applies ClickableSpan's link color and underline first; the settings
        // below then take precedence.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(this.activity, R.color.btnColor));
    }
}
