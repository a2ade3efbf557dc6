package span;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.feo.bribemex.prd.R;
import com.bribemex.ui.web.WebActivity;

/**
 * Clickable span that opens a web page in WebActivity, passed under the "link" extra, and draws
 * the link underlined and bold in the button colour. The page is read when the span is tapped.
 */
public abstract class WebPageSpan extends ClickableSpan {
    public final Activity activity;

    protected WebPageSpan(Activity activity) {
        this.activity = activity;
    }

    /** The page this link opens. */
    protected abstract String link();

    @Override
    public void onClick(View textView) {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("link", link());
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
