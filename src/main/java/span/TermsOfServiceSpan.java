package span;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.web.WebActivity;
import com.bribemex.utils.UtilsKt;

/**
 * Clickable span that opens the stored terms URL (the config's aboutUs) in WebActivity, passed
 * under the "link" extra.
 */
public final class TermsOfServiceSpan extends ClickableSpan {
    public final Activity activity;

    public TermsOfServiceSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View textView) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("link", UtilsKt.getAboutUs().getTerms_url());
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(this.activity, R.color.btnColor));
    }
}
